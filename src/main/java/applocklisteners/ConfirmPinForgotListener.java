package applocklisteners;

import android.view.View;

import ora.lib.applock.ui.activity.ConfirmLockPinActivity;

/** Title-bar click of the unlock screen: opens the password reset. */
public final class ConfirmPinForgotListener implements View.OnClickListener {
    public final ConfirmLockPinActivity activity;

    public ConfirmPinForgotListener(ConfirmLockPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onForgotPassword();
    }
}
