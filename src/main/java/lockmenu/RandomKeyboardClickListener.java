/*
 * Flips the random PIN keyboard option of the locking screen: it negates the menu row's check
 * mark, then updates that mark, the keyboard layout and the stored setting in turn.
 */
package lockmenu;

import android.view.View;

import ora.lib.applock.ui.view.LockingView;
import prefs.AppLockSettings;

/** Menu row "random keyboard": turns the setting over, reshuffles the keys and keeps it. */
public final class RandomKeyboardClickListener implements View.OnClickListener {
    public final LockingView lockingView;
    public final int kind;

    public RandomKeyboardClickListener(LockingView lockingView, int kind) {
        this.lockingView = lockingView;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        boolean random = !lockingView.randomKeyboardMenuItem.isMenuChecked();
        // The mark is set here so the next click reads the new value as the current one.
        lockingView.randomKeyboardMenuItem.setMenuChecked(random);
        lockingView.setRandomPasswordKeyboard(random);
        AppLockSettings.getInstance(lockingView.getContext()).setRandomKeyboardEnabled(random);
    }
}
