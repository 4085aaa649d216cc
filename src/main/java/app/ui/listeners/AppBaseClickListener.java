/*
 * Dispatches a click by type on an AppBaseActivity that must be of the matching subclass. Type 0
 * shows the deep-scan choice dialog on AntivirusEngineReadyActivity, and any other type finishes
 * AppDiaryActivity.
 */
package app.ui.listeners;

import android.view.View;

import ora.lib.antivirus.ui.activity.AntivirusEngineReadyActivity;
import ora.lib.appdiary.ui.activity.AppDiaryActivity;
import ora.lib.common.ui.activity.AppBaseActivity;

public final class AppBaseClickListener implements View.OnClickListener {

    // Selects which of the click actions below this listener performs.
    public final int type;

    public final AppBaseActivity activity;

    public AppBaseClickListener(AppBaseActivity appBaseActivity, int type) {
        this.type = type;
        this.activity = appBaseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AntivirusEngineReadyActivity antivirusEngineReadyActivity = (AntivirusEngineReadyActivity) this.activity;
                // Listeners in this package that receive this fragment start the scan with
                // startScan(true) or startScan(false).
                new AntivirusEngineReadyActivity.DeepScanDialogFragment().showSafely(antivirusEngineReadyActivity, "ChooseDeepScanDialogFragment");
                break;
            default:
                AppDiaryActivity appDiaryActivity = (AppDiaryActivity) this.activity;
                appDiaryActivity.finish();
                break;
        }
    }
}
