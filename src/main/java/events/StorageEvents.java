package events;

/** Storage monitoring events. */
public final class StorageEvents {

    /** Told when storage monitoring should start (screen on) and stop (screen off). */
    public interface StorageMonitorCallback {
        void onStartMonitor();

        void onStopMonitor();
    }
}
