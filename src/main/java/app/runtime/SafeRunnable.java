package app.runtime;

/**
 * A Runnable whose failures never escape: {@link #run()} calls {@link #execute()} and hands any
 * throwable to {@link #onError(Throwable)}. Tasks that override {@link #run()} itself do their
 * own work there and leave execute() empty.
 */
public interface SafeRunnable extends Runnable {
    default void execute() throws Throwable {
    }

    void onError(Throwable t);

    @Override
    default void run() {
        try {
            execute();
        } catch (Throwable t) {
            onError(t);
        }
    }
}
