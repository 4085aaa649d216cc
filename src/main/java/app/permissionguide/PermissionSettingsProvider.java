package app.permissionguide;

import android.app.Activity;
import android.content.Context;

import app.core.AppConfig;
import guide.GuideRequest;
import launcher.ScreenLauncher;
import permission.PermissionRegistry;

/**
 * What the permission guides show and open: the app's name and icon (getAppInfo, a
 * ScreenLauncher.AppInfo), the title of its accessibility entry, and a guide for each permission
 * type (create), which opens the grant screen through the permission util of the phone's maker.
 */
public final class PermissionSettingsProvider {
    private static volatile PermissionSettingsProvider instance;

    /** Texts of the guides. */
    public static class Config {
        public final Context context;

        public Config(Context context) {
            this.context = context;
        }

        /** The app's entry title in the system lists (its name). */
        public String getTitle() {
            return context == null ? null
                    : String.valueOf(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()));
        }
    }

    private PermissionSettingsProvider() {
    }

    public static PermissionSettingsProvider getInstance() {
        if (instance == null) {
            synchronized (PermissionSettingsProvider.class) {
                if (instance == null) {
                    instance = new PermissionSettingsProvider();
                }
            }
        }
        return instance;
    }

    public static PermissionSettingsProvider get() {
        return getInstance();
    }

    public Config getConfig() {
        return new Config(AppConfig.appContext);
    }

    public Object getAppInfo() {
        return new ScreenLauncher.AppInfo(AppConfig.appContext);
    }

    /** A guide that opens the grant screen of the permission type. */
    public ScreenLauncher.Guide create(final int permissionType) {
        return new ScreenLauncher.Guide() {
            @Override
            public void show(Activity activity) {
                PermissionRegistry.getTypeTable().util.openGuide(activity, new GuideRequest(permissionType));
            }
        };
    }
}
