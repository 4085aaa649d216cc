package fz;

import java.util.concurrent.Executor;

import app.core.BackgroundExecutor;

/** Executors of the app's streams: c runs work off the main thread. */
public final class a_2 {
    public static final Executor c = new Executor() {
        @Override
        public void execute(Runnable command) {
            BackgroundExecutor.executor.execute(command);
        }
    };

    private a_2() {
    }
}
