package lockwidget;

import android.view.View;

import ora.lib.applock.ui.view.FakeForceStopDialogView;
import ora.lib.applock.ui.view.ForceStopListener;

/** A long press on OK of the fake crash dialog reveals the real locking screen. */
public final class OkLongClickListener implements View.OnLongClickListener {
    public final FakeForceStopDialogView dialogView;

    public OkLongClickListener(FakeForceStopDialogView dialogView) {
        this.dialogView = dialogView;
    }

    @Override
    public boolean onLongClick(View view) {
        if (dialogView.listener instanceof ForceStopListener) {
            ((ForceStopListener) dialogView.listener).onOkLongClick();
        }
        return true;
    }
}
