package app.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Process-wide holders: the application (set once by BaseApplication through init) and the
 * main-thread handler that callbacks from SDKs and background work are posted to.
 */
public final class AppConfig {
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    public static final Handler handler = MAIN_HANDLER;

    public static BaseApplication application;
    public static BaseApplication context;
    public static BaseApplication appContext;

    private AppConfig() {
    }

    public static void init(BaseApplication app) {
        application = app;
        context = app;
        appContext = app;
    }

    /** Queues the runnable on the main thread, also when called from the main thread. */
    public static void post(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }

    /** Runs at once when already on the main thread, otherwise posts to it. */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    public static void execute(Runnable runnable) {
        runOnMainThread(runnable);
    }
}
