package trafficcontract;

import java.util.List;

import callback.ResultCallback;
import mvpview.BaseView;
import traffic.ClipboardWatcher;
import traffic.TrafficStat;

/** View side of the network traffic screen. */
public interface TrafficModel extends BaseView {
    void showScanStart();

    void showScanComplete(ResultCallback<List<TrafficStat>, ClipboardWatcher> result);
}
