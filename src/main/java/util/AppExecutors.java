package util;

import java.util.concurrent.Executor;

import app.core.BackgroundExecutor;

/** The app's shared executors: background work runs on the common background pool. */
public final class AppExecutors {
    public static final Executor background = BackgroundExecutor.executor;

    private AppExecutors() {
    }
}
