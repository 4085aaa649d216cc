/*
 * Swallows every back press while it is enabled, so a screen that registers it cannot be left with
 * back.
 */
package ora.lib.ads.ui.activity;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public BackPressCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public final void handleOnBackPressed() {
        // Back presses are ignored.
    }
}
