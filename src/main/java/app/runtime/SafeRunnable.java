package app.runtime;

/**
 * A Runnable whose failures never escape: {@link #run()} calls {@link #execute()} and hands any
 * throwable to {@link #onError(Throwable)}.
 */
public interface SafeRunnable extends Runnable {
    void execute() throws Throwable;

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
