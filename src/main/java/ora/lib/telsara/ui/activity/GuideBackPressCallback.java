/*
 * Back-press callback whose handler does nothing, so while it is registered and enabled it
 * swallows every back press.
 */
package ora.lib.telsara.ui.activity;

import androidx.activity.OnBackPressedCallback;

public final class GuideBackPressCallback extends OnBackPressedCallback {
    public GuideBackPressCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public void handleOnBackPressed() {
        // intercept the backpress event
    }
}
