/*
 * Opens the app lock password reset screen when its view is tapped, starting it from the locking
 * view's context.
 */
package forgetaction;

import android.content.Intent;
import android.view.View;

import ora.lib.applock.ui.activity.AppLockResetPasswordActivity;
import ora.lib.applock.ui.view.LockingView;

/** Menu row "forgot password": opens the reset through the security question. */
public final class ForgetPasswordClickListener implements View.OnClickListener {
    public final LockingView lockingView;
    public final int kind;

    public ForgetPasswordClickListener(LockingView lockingView, int kind) {
        this.lockingView = lockingView;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(lockingView.getContext(), AppLockResetPasswordActivity.class);
        // This flag lets the start work even when that context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        lockingView.getContext().startActivity(intent);
    }
}
