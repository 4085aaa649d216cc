package ora.lib.applock.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Answers the fake crash dialog of the disguise lock: OK leaves to the home screen, a long press
 * on OK shows the real locking screen.
 */
public final class ForceStopListener implements FakeForceStopDialogView.FakeForceStopListener {
    public final LockingView lockingView;
    public final Context context;

    public ForceStopListener(LockingView lockingView, Context context) {
        this.lockingView = lockingView;
        this.context = context;
    }

    public void onOkClick() {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(home);
        } catch (RuntimeException e) {
            LockingView.LOG.error("Fail to go to the home screen", e);
        }
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public void onOkLongClick() {
        lockingView.setDisguiseLockModeEnabled(false);
    }
}
