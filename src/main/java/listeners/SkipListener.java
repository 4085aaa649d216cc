package listeners;

import android.content.Intent;
import android.view.View;

import ora.lib.applock.ui.activity.AppLockMainActivity;
import ora.lib.applock.ui.activity.SecurityQuestionActivity;

/** Skip link of the first set-up: no security question now, on to the app lock main screen. */
public final class SkipListener implements View.OnClickListener {
    public final SecurityQuestionActivity activity;
    public final int kind;

    public SkipListener(SecurityQuestionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (activity.isInitAppLock) {
            activity.startActivity(new Intent(activity, AppLockMainActivity.class));
        }
        activity.finish();
    }
}
