package app.memory;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;

/**
 * Reads the device's memory through the activity manager. One per process; callers create it
 * lazily with a double check on {@link #instance}.
 */
public final class MediaStoreQuery {
    @SuppressLint("StaticFieldLeak")
    public static volatile MediaStoreQuery instance;

    public final Context context;
    public final ActivityManager activityManager;

    public MediaStoreQuery(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.activityManager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
    }
}
