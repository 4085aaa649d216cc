package tb;

import android.util.Log;

/**
 * A log printer set-up for the app's logger: lines at or above the config's level are printed
 * with android.util.Log under the config's tag (or the sdk tag).
 */
public final class AdRequestSettings {
    public AdConfig config;
    public String sdkTag;

    public AdRequestSettings() {
        this.config = new AdConfig();
        this.sdkTag = AdSdkHolder.sdkTag;
    }

    public String getTag() {
        if (config != null && config.logTag != null && !config.logTag.isEmpty()) {
            return config.logTag;
        }
        return sdkTag != null ? sdkTag : "ThLogger";
    }

    public boolean isLoggable(int priority) {
        if (config == null) {
            return true;
        }
        return config.enabled && priority >= config.level;
    }

    public void sendMessage(int priority, String message) {
        if (isLoggable(priority)) {
            Log.println(priority, getTag(), message == null ? "null" : message);
        }
    }

    public void log(int priority, String message) {
        sendMessage(priority, message);
    }

    public void sendError(int priority, Object value) {
        if (value instanceof Throwable) {
            sendMessage(priority, Log.getStackTraceString((Throwable) value));
        } else {
            sendMessage(priority, String.valueOf(value));
        }
    }

    public void sendError(int priority, String message, Throwable throwable) {
        sendMessage(priority, (message == null ? "" : message + "\n") + Log.getStackTraceString(throwable));
    }

    /** Settings waiting to be applied: the mapped log level. */
    public static final class Params {
        public int level;
    }
}
