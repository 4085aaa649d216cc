/*
 * Prepares a junk scan. refreshInfo stops any earlier JunkPackageScanner by setting its cancelled
 * flag and those of its log and temp-file scanners. It then builds a new scanner for the view's
 * context and runs TypedTaskRunnable with this presenter and 3 on a new thread. getTrafficInfo
 * returns the current scanner, which is null after a refresh with no view.
 */
package ora.lib.mireria.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import app.browser.callback.TypedTaskRunnable;

import app.core.ThLogger;

import junkscan.JunkLogScanner;
import junkscan.JunkPackageScanner;
import junkscan.JunkTempFileScanner;

import mvp.PresenterBase;

import app.contract2.TrafficDetailView;
import app.contract2.TrafficInfoView;

@SuppressWarnings("unused")
public class PrepareScanJunkPresenter extends
        PresenterBase<TrafficDetailView> implements TrafficInfoView {
    private static final ThLogger log = ThLogger.forClass(PrepareScanJunkPresenter.class);

    public JunkPackageScanner task;

    public Handler handler;

    @Override
    public final void onCreate(TrafficDetailView view) {
        // Bound to the main looper, so posts made here run on the UI thread whatever thread they
        // come from.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final JunkPackageScanner getTrafficInfo() {
        return task;
    }

    @Override
    public final void refreshInfo() {
        // Cancellation only sets flags; the old scanner's thread is not waited for.
        if(task != null) {
            task.cancelled = true;
            JunkLogScanner logScanner = task.logScanner;
            if (logScanner != null) {
                logScanner.cancelled = true;
            }
            JunkTempFileScanner tempFileScanner = task.tempFileScanner;
            if (tempFileScanner != null) {
                tempFileScanner.cancelled = true;
            }
            task = null;
        }

        TrafficDetailView view = this.view;
        if (view == null) {
            return;
        }

        task = new JunkPackageScanner(view.getContext());

        Thread calculateThread = new Thread(new TypedTaskRunnable(this, 3));
        calculateThread.start();
    }

    @Override
    public final void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
