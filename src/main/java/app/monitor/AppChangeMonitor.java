package app.monitor;

import android.content.Context;

/** Tells its listeners about installed, replaced and removed apps. */
public final class AppChangeMonitor {

    /** Told about one app change; returns whether it acted on it. */
    public interface Listener {
        boolean onAppInstalled(Context context, String packageName);

        boolean onAppReplaced(Context context, String packageName);

        boolean onAppRemoved(Context context, String packageName, boolean replacing);
    }
}
