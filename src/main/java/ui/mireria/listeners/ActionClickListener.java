/*
 * One click listener class serving two screens. Type 0 shows the usage access dialog over a
 * ScanJunkActivity; every other type asks a ShredFileActivity to show its cancel dialog. The
 * activity passed in must match the type, because each branch casts it.
 */
package ui.mireria.listeners;

import android.view.View;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.quanonex.ui.activity.ShredFileActivity;
import ora.lib.mireria.ui.activity.ScanJunkActivity;

// Shared click listener; the action type picks the handler.
public final class ActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final AppBaseActivity activity;

    public ActionClickListener(AppBaseActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.actionType) {
            case 0:
                ScanJunkActivity.UsageAccessDialog.newInstance(false).showSafely((ScanJunkActivity) this.activity, "AskForUsageAccessDialogFragment");
                break;
            // Any value other than 0 lands here; passing an activity that is not a
            // ShredFileActivity throws ClassCastException.
            default:
                ((ShredFileActivity) this.activity).showCancelDialog();
                break;
        }
    }
}
