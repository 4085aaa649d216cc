package reactive.functions;

import app.core.ThLogger;
import app.rx.functions.Consumer;

/** Shared callbacks of the reactive steps. */
public final class Functions {
    static final ThLogger LOG = new ThLogger("Functions");

    /** Logs an error that no one else handled. */
    public static final Consumer<Throwable> errorConsumer = error -> LOG.error("Undeliverable error", error);

    private Functions() {
    }
}
