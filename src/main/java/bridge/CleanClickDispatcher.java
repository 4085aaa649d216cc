package bridge;

import android.view.View;

import ora.lib.mireria.ui.activity.ScanJunkActivity;

/**
 * Click listener of the junk scan screen's clean button once something is selected: checks the
 * access the clean needs and then starts it.
 */
public final class CleanClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CleanClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((ScanJunkActivity) target).checkAccessPermission();
    }
}
