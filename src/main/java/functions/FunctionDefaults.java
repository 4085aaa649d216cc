package functions;

import app.core.ThLogger;
import app.rx.functions.Consumer;

/** Shared default callbacks for reactive subscriptions. */
public final class FunctionDefaults {
    static final ThLogger LOG = new ThLogger(FunctionDefaults.class.getSimpleName());

    /** Logs an error that the subscriber does not handle itself. */
    public static final ErrorHandler ERROR_HANDLER = new ErrorHandler();
    /** Does nothing when the stream completes. */
    public static final NoAction NO_ACTION = new NoAction();

    private FunctionDefaults() {
    }

    public static final class ErrorHandler implements Consumer<Throwable> {
        @Override
        public void accept(Throwable error) {
            LOG.error("Unhandled error in reactive chain", error);
        }
    }

    public static final class NoAction implements CompletionAction {
        @Override
        public void run() {
        }
    }
}
