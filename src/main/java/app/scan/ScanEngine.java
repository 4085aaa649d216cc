package app.scan;

import android.content.Context;

import app.core.ThLogger;

import gq.a_2;

public final class ScanEngine {

    /**
     * Volatile so the unsynchronized first check never sees a half-built instance.
     */
    public volatile a_2 scanner;
    public static final ThLogger logger = ThLogger.forClass(ScanEngine.class);
    public final Context context;


    public ScanEngine(Context context) {
        // Keeps the application context so the engine outlives no Activity.
        this.context = context.getApplicationContext();
    }

    public final a_2 getScanner() {
        if (scanner == null) {
            // The lock is class-wide, so all engines serialize creation on it.
            synchronized (a_2.class) {
                if (scanner == null) {
                    Context context = this.context;
                    a_2.a_3 builder = new a_2.a_3();
                    builder.c = 10 * 1000;
                    builder.d = 10 * 1000;
                    builder.a = context.getApplicationContext();
                    // This is a static assignment and affects every instance.
                    a_2.k = context.getClass().getSimpleName();
                    builder.b = com.trustlook.sdk.data.d_2.INTL;
                    builder.c = 7 * 1000;
                    builder.d = 10 * 1000;
                    scanner = builder.a();
                }
            }
        }
        return scanner;
    }

}
