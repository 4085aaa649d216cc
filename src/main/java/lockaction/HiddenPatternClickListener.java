/*
 * Flips the hide-pattern-path option of the locking screen: the new value is the opposite of the
 * menu row's check mark, applied to the view and then saved.
 */
package lockaction;

import android.view.View;

import ora.lib.applock.ui.view.LockingView;
import prefs.AppLockSettings;

/** Menu row "hide pattern path": turns the setting over and keeps it. */
public final class HiddenPatternClickListener implements View.OnClickListener {
    public final LockingView lockingView;
    public final int kind;

    public HiddenPatternClickListener(LockingView lockingView, int kind) {
        this.lockingView = lockingView;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The menu row's check mark is read as the current value; a checked row gives hide =
        // false.
        boolean hide = !lockingView.hiddenPatternMenuItem.isMenuChecked();
        lockingView.setHidePatternPath(hide);
        AppLockSettings.getInstance(lockingView.getContext()).setHidePatternPathEnabled(hide);
    }
}
