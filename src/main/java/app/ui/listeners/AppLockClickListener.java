/*
 * Dispatches by type. Type 0 finishes the antivirus ignore-list screen, type 1 finishes the
 * add-app-lock screen, and any other type calls completeOperation on FenbeVexOperationActivity.
 * The activity passed in must be the subclass its type expects, since each case casts it.
 */
package app.ui.listeners;

import android.view.View;

import ora.lib.antivirus.ui.activity.AntivirusIgnoreListMainActivity;
import ora.lib.applock.ui.activity.AddAppLockActivity;
import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.fenbevex.ui.activity.FenbeVexOperationActivity;

public final class AppLockClickListener implements View.OnClickListener {

    // Selects which of the click actions below this listener performs.
    public final int type;

    public final AppBaseActivity activity;

    public AppLockClickListener(AppBaseActivity appBaseActivity, int type) {
        this.type = type;
        this.activity = appBaseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((AntivirusIgnoreListMainActivity) this.activity).finish();
                break;
            case 1:
                ((AddAppLockActivity) this.activity).finish();
                break;
            default:
                ((FenbeVexOperationActivity) this.activity).completeOperation();
                break;
        }
    }
}
