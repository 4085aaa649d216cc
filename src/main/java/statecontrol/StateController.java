package statecontrol;

import android.content.Context;

import statemonitor.StateChangeListener;
import statemonitor.StateMonitor;

/**
 * The device-state watch of the notification toolbar: one {@link StateMonitor} per process, whose
 * listeners the toolbar adds and removes.
 */
public final class StateController {
    private static volatile StateController instance;

    public final Context context;
    public final StateMonitor monitor;

    private StateController(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.monitor = new StateMonitor(this.context);
    }

    public static StateController getInstance(Context context) {
        if (instance == null) {
            synchronized (StateController.class) {
                if (instance == null) {
                    instance = new StateController(context);
                }
            }
        }
        return instance;
    }

    public void removeListener(StateChangeListener listener) {
        monitor.listeners.remove(listener);
    }

    /** Pushes the current state to the listeners again. */
    public void update() {
        monitor.update();
    }
}
