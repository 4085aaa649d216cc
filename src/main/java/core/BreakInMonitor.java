package core;

/**
 * The shared instance that ThemedBaseActivity creates on first use, before any themed screen is
 * built.
 */
public final class BreakInMonitor {
    public static volatile BreakInMonitor instance;

    public BreakInMonitor() {
    }
}
