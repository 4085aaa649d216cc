/*
 * Keeps the home view's network-traffic and battery readouts current while it is started. onStart
 * pushes the latest values, registers on the default EventBus for charging and battery-level
 * events, and adds batteryListener to the shared media scanner before starting a scan. onStop
 * undoes the EventBus registration and removes the listener. Both event handlers ignore events
 * when no view is attached.
 */
package ora.security.ui.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import org.greenrobot.eventbus.EventBus;

import app.battery.BatteryMonitor;

import app.core.ThLogger;

import e40.BatteryLevelEvent;
import e40.ChargingStateEvent;

import scanmanager.MediaScanManager;

import scanner.MediaScanListener;
import scanner.MediaScanner;

import java.util.List;

import networktraffic.NetworkSpeed;

import scanhelper.MediaScannerHelper;

import org.greenrobot.eventbus.ThreadMode;

import callbacks.BatteryListener;

import maincontract.HomeView;

import td0.j_2;

public class HomePresenter extends mvp.PresenterBase<HomeView> {
    public static final ThLogger logger = new ThLogger("HomePresenter");
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * One instance for the presenter's lifetime, so onStop removes the same listener object that
     * onStart added.
     */
    public final BatteryListener batteryListener = new BatteryListener(this);

    @Override
    public final void onStart() {
        logger.debug("==> onStart");
        final HomeView view = attachedView;
        if (view == null) {
            return;
        }

        Context context = view.getContext();
        MediaScanManager scanManager = MediaScanManager.getInstance(context);
        NetworkSpeed result = scanManager.scanner.latestResult;
        // A null latestResult leaves the traffic readout untouched.
        if (result != null) {
            view.updateNetworkTraffic(result);
        }
        view.updateBatteryLevel(BatteryMonitor.getInstance(context).getBatteryLevel());
        view.setBatteryInfoVisible(BatteryMonitor.getInstance(context).isCharging());

        // 注册 EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus throws if an already registered subscriber registers again, so repeated
            // onStart calls check first.
            EventBus.getDefault().register(this);
        }

        MediaScanner scanner = scanManager.scanner;
        List<MediaScanListener> listeners = scanner.listeners;
        listeners.add(batteryListener);
        // 第一个监听者加入时才注册
        if (listeners.size() == 1) {
            // The helper callback is registered only when the list goes from empty to one entry;
            // if another listener is already present, the size becomes 2 and no second
            // registration happens.
            MediaScannerHelper.getInstance(scanner.context).register(scanner.callback);
        }
        scanner.scan();
    }

    @Override
    public final void onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        HomeView view = attachedView;
        if (view != null) {
            // Removal needs the view's context to reach the manager; with no view, batteryListener
            // stays in the scanner's list.
            MediaScanManager.getInstance(view.getContext()).removeListener(batteryListener);
        }
    }

    @j_2(threadMode = ThreadMode.MAIN)
    public void onBatteryChargingChangedEvent(final ChargingStateEvent event) {
        logger.debug("==> onBatteryChargingChangedEvent, isCharging: " + event.isCharging);
        HomeView view = attachedView;
        // Events that arrive after the view has detached are ignored.
        if (view == null) {
            return;
        }
        view.setBatteryInfoVisible(event.isCharging);
    }

    @j_2(threadMode = ThreadMode.MAIN)
    public void onBatteryPercentUpdate(final BatteryLevelEvent event) {
        logger.debug("==> onBatteryPercentUpdate");
        HomeView view = attachedView;
        if (view == null) {
            return;
        }
        view.updateBatteryLevel(event.batteryLevel);
    }
}
