package statemonitor;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ora.lib.toolbar.service.ToolbarService;

import statetracker.StateTracker;

/**
 * The device state shown by the notification toolbar: the observer takes the network speeds that
 * the StateTracker measures (kept in ToolbarService.lastOnTime as the upload speed and lastOffTime
 * as the download speed, in bytes per second), and update() tells the listeners.
 */
public final class StateMonitor {
    public final Context context;
    public final List<StateChangeListener> listeners = new CopyOnWriteArrayList<>();
    public final StateTracker.Observer observer = new StateTracker.Observer() {
        @Override
        public void onSpeedChanged(long uploadSpeed, long downloadSpeed) {
            ToolbarService.lastOnTime = uploadSpeed;
            ToolbarService.lastOffTime = downloadSpeed;
            update();
        }
    };

    public StateMonitor(Context context) {
        this.context = context;
    }

    /** Tells every listener that the state changed. */
    public void update() {
        for (StateChangeListener listener : listeners) {
            listener.onStateChanged();
        }
    }
}
