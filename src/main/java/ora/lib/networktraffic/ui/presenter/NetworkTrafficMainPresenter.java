/*
 * Runs a traffic scan on a background task and hands its result to the attached view no sooner
 * than a caller-given interval after the scan began. startScan sets the scanning flag, records the
 * start time and interval, and wires the shared DataCallback in as the task's listener. The task
 * reports back through DataCallback.onResult, which either shows the result at once or posts a
 * delayed TrafficPresenterTask on the main-thread handler. stopScan undoes this: it clears the
 * flag, drops any posted delivery, and detaches and cancels the task. onAttachView must run before
 * stopScan, since the handler is only created there.
 */
package ora.lib.networktraffic.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import callback.ResultCallback;

import executor.TaskExecutor;

import trafficcontract.TrafficModel;
import trafficcontract.NetworkTrafficPresenter;

import java.util.List;

import app.core.ThLogger;

import traffic.TrafficStat;
import traffic.ClipboardWatcher;

import mvp.PresenterBase;

import mvpview.BaseView;

import app.networktraffic.presenter.TrafficPresenterTask;

import scan.TrafficScanTask;

public class NetworkTrafficMainPresenter extends PresenterBase implements NetworkTrafficPresenter {

    public Handler handler;
    public boolean scanning = false;
    public TrafficScanTask scanTask;

    public long startTime;
    public long interval;

    public ResultCallback<List<TrafficStat>, ClipboardWatcher> result;
    public final DataCallback resultCallback = new DataCallback();

    public final class DataCallback {
        public final NetworkTrafficMainPresenter outer = NetworkTrafficMainPresenter.this;


        public final void onResult(ResultCallback<List<TrafficStat>, ClipboardWatcher> result) {
            TrafficModel nm = (TrafficModel) view;
            if (nm == null) {
                return;
            }

            // Stored before the timing check so that getResult returns it even while delivery is
            // still delayed.
            NetworkTrafficMainPresenter.this.result = result;

            // Deliver the result no earlier than the requested interval after the scan started.
            long duration = System.currentTimeMillis() - startTime;
            if (duration < interval) {
                // Example: with an interval of 2000 ms and a result after 500 ms, the task is
                // posted to run 1500 ms later; the scanning flag is not cleared on this path.
                handler.postDelayed(new TrafficPresenterTask(this, nm, result), interval - duration);
            } else {
                nm.showScanComplete(result);
                scanning = false;
            }
        }
    }


    @Override
    public final void onAttachView(BaseView view) {
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void startScan(int scanType, long interval) {
        TrafficModel nm = (TrafficModel) view;
        if (nm == null) {
            return;
        }

        // A second call while a scan runs is ignored, so only one task started here is live at a
        // time.
        if (scanning) {
            LOG.debug("isScanning");
            return;
        }
        scanning = true;

        this.interval = interval;
        startTime = System.currentTimeMillis();
        TrafficScanTask task = new TrafficScanTask(nm.getContext(), scanType);
        scanTask = task;
        task.listener = resultCallback;

        TaskExecutor.execute(task, new Void[0]);
    }

    @Override
    public final void stopScan() {
        scanning = false;
        // Drops any delayed delivery already posted by DataCallback.
        handler.removeCallbacksAndMessages(null);
        TrafficScanTask task = scanTask;
        if (task != null) {
            // Detaching the listener before cancelling keeps a result that arrives late from
            // reaching onResult.
            task.listener = null;
            task.cancel(true);
            scanTask = null;
        }
    }

    @Override
    public final ResultCallback<List<TrafficStat>, ClipboardWatcher> getResult() {
        return result;
    }


    public static final ThLogger LOG = ThLogger.forClass(NetworkTrafficMainPresenter.class);

}
