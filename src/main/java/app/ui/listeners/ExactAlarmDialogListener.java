/*
 * Handles three dialog clicks by type. Type 0 starts a deep scan on the activity hosting the
 * deep-scan dialog. Type 1 dismisses the dialog and completes the FenbeVex operation. Any other
 * type sends the user to an exact-alarm permission request, resets AdManager's start time and
 * schedules work wrapping an ExactAlarmCallback on the main handler one minute later.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.applovin.impl.jd;
import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity;

import app.core.AppConfig;
import app.core.ThLogger;

import ora.lib.antivirus.ui.activity.AntivirusEngineReadyActivity;
import ora.lib.appdiary.ui.activity.AppDiaryActivity;
import ora.lib.fenbevex.ui.activity.FenbeVexOperationActivity;

import ad.appopen.AdManager;

import permissioncore.AdRegistry;

import alarms.ExactAlarmCallback;

public final class ExactAlarmDialogListener implements DialogInterface.OnClickListener {

    // Selects which of the click actions below this listener performs.
    public final int type;

    public final Object data;

    public ExactAlarmDialogListener(Object data, int type) {
        this.type = type;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0:
                FragmentActivity activity = ((AntivirusEngineReadyActivity.DeepScanDialogFragment) this.data).getActivity();
                if (activity != null) {
                    ((AntivirusEngineReadyActivity) activity).startScan(true);
                    break;
                }
                break;
            case 1:
                FenbeVexOperationActivity fenbeVexOperationActivity = (FenbeVexOperationActivity) this.data;
                fenbeVexOperationActivity.getClass();
                // Dismissal happens before completeOperation, the same order
                // FenbeVexDialogListener uses before finish.
                dialogInterface.dismiss();
                fenbeVexOperationActivity.completeOperation();
                break;
            default:
                FragmentActivity hostActivity = ((AppDiaryActivity.ExactAlarmPermissionDialogFragment) this.data).getActivity();
                // Makes sure AdRegistry is initialized before the permission request.
                ThLogger thLogger = AdRegistry.LOGGER;
                PermissionRequestAutoCloseActivity.launch(hostActivity, "exact_alarm", 0);
                AdManager.getInstance().getClass();
                // AdManager.getInstance() is called first, so the singleton exists before the
                // static reset runs.
                AdManager.resetStartTime();
                ExactAlarmCallback exactAlarmCallback = new ExactAlarmCallback();
                // The delay is 60000 ms, one minute, and the posted runnable runs on the main
                // thread.
                AppConfig.MAIN_HANDLER.postDelayed(new jd(4, exactAlarmCallback, "Exact Alarm"), 60000L);
                break;
        }
    }
}
