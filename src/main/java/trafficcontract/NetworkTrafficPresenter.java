package trafficcontract;

import java.util.List;

import callback.ResultCallback;
import mvp.AppView;
import traffic.ClipboardWatcher;
import traffic.TrafficStat;

/** Presenter side of the network traffic screen. */
public interface NetworkTrafficPresenter extends AppView {
    /** Scans the traffic of the period (0 this month, 1 last 30 days, 2 last 24 hours). */
    void startScan(int scanType, long minDurationMillis);

    void stopScan();

    /** The last result: the traffic per period step and per app; null before a scan ends. */
    ResultCallback<List<TrafficStat>, ClipboardWatcher> getResult();
}
