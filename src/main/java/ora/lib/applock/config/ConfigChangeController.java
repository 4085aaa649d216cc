/*
 * Tells the app lock monitor service that one setting has changed. sendConfigChanged wraps an
 * integer id in a parcelable and starts AppLockMonitorService with the "config_changed" action.
 * That service's onStartCommand reads the id back and reloads only the matching preference.
 */
package ora.lib.applock.config;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import prefs.AppLockPrefs;
import lockconfig.ConfigChangeCallback;

import ora.lib.applock.service.AppLockMonitorService;

import services.ServiceStarter;

import app.core.ThLogger;

public final class ConfigChangeController {
    public static final ThLogger LOG = ThLogger.forClass(ConfigChangeController.class);

    /**
     * Returns silently when AppLockPrefs reports app lock as disabled, so the service is not
     * started just to deliver a change.
     */
    public static void sendConfigChanged(int configId, Context context) {
        if (AppLockPrefs.isAppLockEnabled(context)) {
            Intent intent = new Intent(context, AppLockMonitorService.class);
            intent.setAction("config_changed");
            ConfigChangedData data = new ConfigChangedData();
            data.configId = configId;
            intent.putExtra("config_changed_data", data);
            ServiceStarter.getInstance(context).startService(intent, false, false, new ConfigChangeCallback());
        }
    }

    /**
     * Carries only the id. writeToParcel and createFromParcel must keep writing and reading the
     * same single int in the same order.
     */
    public static class ConfigChangedData implements Parcelable {
        public int configId;

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(this.configId);
        }

        @SuppressWarnings("unchecked")
        public static final Parcelable.Creator<ConfigChangedData> CREATOR = new Parcelable.Creator() {
            @Override
            public final Object createFromParcel(Parcel parcel) {
                ConfigChangedData data = new ConfigChangedData();
                data.configId = parcel.readInt();
                return data;
            }

            @Override
            public final Object[] newArray(int size) {
                return new ConfigChangedData[size];
            }
        };
    }
}
