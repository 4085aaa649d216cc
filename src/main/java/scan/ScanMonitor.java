package scan;

/** Watches a scan's start; its {@link Listener} hears whether scanning may go on. */
public final class ScanMonitor {
    private ScanMonitor() {
    }

    public interface Listener {
        /** Called with true when the scan is to start, false when it may not. */
        void b(boolean isScan);
    }
}
