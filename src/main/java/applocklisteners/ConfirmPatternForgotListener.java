package applocklisteners;

import android.view.View;

import ora.lib.applock.ui.activity.ConfirmLockPatternActivity;

/** Title-bar click of the unlock screen: opens the password reset. */
public final class ConfirmPatternForgotListener implements View.OnClickListener {
    public final ConfirmLockPatternActivity activity;

    public ConfirmPatternForgotListener(ConfirmLockPatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onForgotPassword();
    }
}
