package settings;

import android.content.Context;

/**
 * Settings of the app's SDK set-up that the app start hands around: whether the optional
 * collection they govern is on. The app start switches it off on every init.
 */
public final class AppSettings {
    private static volatile AppSettings instance;

    public volatile boolean enabled = true;

    public static AppSettings getInstance(Context context) {
        if (instance == null) {
            synchronized (AppSettings.class) {
                if (instance == null) {
                    instance = new AppSettings();
                }
            }
        }
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
