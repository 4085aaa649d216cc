/*
 * Runs one of several unrelated UI steps on whichever thread runs it, chosen by actionType and
 * applied to target. The caller must pair each type with the matching target class: 0 with a
 * SilentScanCallback, 1 with a SideSheetBehavior.c_2, 2 with an InitEngineActivity, and any other
 * value with a TelsaRaMainActivity. A mismatch throws ClassCastException in run.
 */
package app.antivirus;

import android.widget.Toast;

import com.applovin.impl.o9_2;
import com.google.android.material.sidesheet.SideSheetBehavior;

import app.core.ThLogger;
import app.widget.DragHelper;
import ora.lib.main.ui.activity.InitEngineActivity;
import ora.lib.telsara.ui.activity.TelsaRaMainActivity;

public final class DispatchRunnable implements Runnable {
    public final int actionType;
    public final Object target;

    public DispatchRunnable(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.actionType;
        Object obj = this.target;
        switch (type) {
            case 0:
                // Shows the long toast through the scan task's context. VirusScanTask posts this
                // type on its main handler when should_toast_server_corrupted is set.
                Toast.makeText(((VirusScanTask.SilentScanCallback) obj).outer.context, "Server Corrupted!!", Toast.LENGTH_LONG).show();
                return;
            case 1:
                SideSheetBehavior.c_2 tracker = (SideSheetBehavior.c_2) obj;
                tracker.b = false;
                SideSheetBehavior sideSheetBehavior = tracker.this$0;
                DragHelper dragHelper = sideSheetBehavior.i;
                if (dragHelper != null && dragHelper.isSettling()) {
                    tracker.a(tracker.a);
                    return;
                } else {
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.f(tracker.a);
                        return;
                    }
                    return;
                }
            case 2:
                InitEngineActivity initEngineActivity = (InitEngineActivity) obj;
                // Re-enables the start button at full opacity and sets engineReady in the same
                // step.
                initEngineActivity.startButton.setEnabled(true);
                initEngineActivity.startButton.setAlpha(1.0f);
                initEngineActivity.engineReady = true;
                return;
            default:
                // Any type other than 0, 1 or 2 lands here, including negative values.
                TelsaRaMainActivity telsaRaMainActivity = (TelsaRaMainActivity) obj;
                ThLogger logger = TelsaRaMainActivity.LOG9;
                // The work goes through runOnUiThread, so it reaches the activity's UI thread
                // whichever thread runs this runnable.
                telsaRaMainActivity.runOnUiThread(new o9_2(telsaRaMainActivity, 4));
                return;
        }
    }
}
