/*
 * Registered on a screen's back dispatcher, it swallows back presses so default back navigation
 * never runs.
 */
package ora.lib.main.ui.activity;

import androidx.activity.OnBackPressedCallback;

public final class BackPressBlocker extends OnBackPressedCallback {
    public BackPressBlocker(boolean enabled) {
        super(enabled);
    }

    // Back presses are ignored while enabled.
    @Override
    public final void handleOnBackPressed() {
    }
}
