package h90;

import android.content.Context;

/** The permission manager's shared state: one per process, bound to the application context. */
public final class DiskSpaceMonitor {
    private static volatile DiskSpaceMonitor instance;

    public final Context context;

    private DiskSpaceMonitor(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static DiskSpaceMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (DiskSpaceMonitor.class) {
                if (instance == null) {
                    instance = new DiskSpaceMonitor(context);
                }
            }
        }
        return instance;
    }
}
