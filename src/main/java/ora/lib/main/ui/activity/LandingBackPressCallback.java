package ora.lib.main.ui.activity;

import androidx.activity.OnBackPressedCallback;

public final class LandingBackPressCallback extends OnBackPressedCallback {
    /**
     * Passing true makes the callback active as soon as it is added.
     */
    public LandingBackPressCallback(boolean enabled) {
        super(enabled);
    }

    // Back presses are ignored on the landing screen.
    @Override
    public final void handleOnBackPressed() {
    }
}
