package tb;

import android.util.Log;

/**
 * Holds the log printer set-up that the app's logger (app.core.ThLogger) falls back on before it
 * has its own: the default settings (printer) and config, and the tag the lines are printed under.
 */
public final class AdSdkHolder {

    public static String sdkTag = "ThLogger";
    public static AdConfig defaultConfig = new AdConfig();
    public static AdRequestSettings defaultSettings = new AdRequestSettings();
    public static AdSdkHolder instance;

    private AdSdkHolder() {
    }

    /** Makes sure the shared holder exists. */
    public static synchronized void getInstance() {
        if (instance == null) {
            instance = new AdSdkHolder();
        }
    }

    public static void init() {
        getInstance();
    }

    /** Prints one line at the given android.util.Log priority. */
    public void log(int priority, String message) {
        Log.println(priority, sdkTag, message == null ? "null" : message);
    }
}
