package functions;

import app.error.UndeliverableErrorHandler;
import qy.c_2;
import webtab.ResultConsumer;

/** Shared callbacks for subscriptions that give none of their own. */
public final class Callbacks {
    /** For a subscription without an error handler: the error goes to the global error handler. */
    public static final ResultConsumer missingErrorHandler = error -> UndeliverableErrorHandler.deliverError(
            new c_2("The exception was not handled due to missing onError handler in the subscribe() method call.",
                    (Throwable) error));
    /** Does nothing. */
    public static final Runnable emptyAction = () -> {
    };

    private Callbacks() {
    }
}
