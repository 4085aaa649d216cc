package lockmenu;

import android.view.View;

import ora.lib.applock.business.lockingscreen.AppLockingActivity;
import ora.lib.applock.ui.view.LockingView;

/** Menu row "do not lock this app": after the unlock, the app is taken off the locked list. */
public final class DoNotLockClickListener implements View.OnClickListener {
    public final LockingView lockingView;
    public final int kind;

    public DoNotLockClickListener(LockingView lockingView, int kind) {
        this.lockingView = lockingView;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (lockingView.getContext() instanceof AppLockingActivity) {
            ((AppLockingActivity) lockingView.getContext()).removeLockAfterUnlock = true;
        }
    }
}
