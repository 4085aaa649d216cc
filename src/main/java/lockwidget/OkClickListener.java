package lockwidget;

import android.view.View;

import ora.lib.applock.ui.view.FakeForceStopDialogView;
import ora.lib.applock.ui.view.ForceStopListener;

/** OK of the fake "app has stopped" dialog: leaves the locked app, as a crash would. */
public final class OkClickListener implements View.OnClickListener {
    public final FakeForceStopDialogView dialogView;

    public OkClickListener(FakeForceStopDialogView dialogView) {
        this.dialogView = dialogView;
    }

    @Override
    public void onClick(View view) {
        if (dialogView.listener instanceof ForceStopListener) {
            ((ForceStopListener) dialogView.listener).onOkClick();
        }
    }
}
