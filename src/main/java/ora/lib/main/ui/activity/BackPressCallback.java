package ora.lib.main.ui.activity;

import androidx.activity.OnBackPressedCallback;

// Swallows back presses while the landing screen is shown.
public final class BackPressCallback extends OnBackPressedCallback {

    public BackPressCallback(boolean enabled) {
        super(enabled);
    }

    /**
     * Empty on purpose: while enabled, back presses never reach the default finish.
     */
    @Override
    public final void handleOnBackPressed() {
    }
}
