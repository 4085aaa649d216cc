package ck;

import android.content.Context;

import app.core.AppConfig;

/**
 * The default app instance of the services layer: it exists once the application has started, and
 * gives the application context (field a).
 */
public final class e_2 {
    private static e_2 instance;

    public final Context a;

    private e_2(Context context) {
        this.a = context.getApplicationContext();
    }

    /** The default instance; throws IllegalStateException before the application has started. */
    public static synchronized e_2 c() {
        if (instance == null) {
            Context context = AppConfig.appContext;
            if (context == null) {
                throw new IllegalStateException("Default app is not initialized in this process. Make sure the application has started first.");
            }
            instance = new e_2(context);
        }
        return instance;
    }

    /** Checks that the instance is still usable; it is never deleted in this app. */
    public void a() {
    }
}
