package scan;

import app.core.ThLogger;

/** Controls a running virus scan of the engine: the scan checks {@link State#cancelRequested} between items. */
public class ScanController {
    public static final ThLogger LOG = new ThLogger("ScanController");

    /** The shared state of one scan. */
    public static final class State {
        /** Set to TRUE to stop the scan at the next item. */
        public volatile Boolean cancelRequested = Boolean.FALSE;
        public volatile boolean running;
    }

    private final State state = new State();

    public State getState() {
        return state;
    }

    public boolean isCancelRequested() {
        return Boolean.TRUE.equals(state.cancelRequested);
    }

    /** Clears the cancel request before a new scan. */
    public void reset() {
        state.cancelRequested = Boolean.FALSE;
    }
}
