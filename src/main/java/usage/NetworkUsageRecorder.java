package usage;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;

import app.core.ThLogger;
import notificationconfig.AppNotificationConfig;
import notificationdb.NotificationDatabase;
import notificationdb.TrafficSnapshot;

/**
 * The notification cleaner's controller: the per-app intercept choices (notification_clean_config),
 * the database of taken notifications and the pending intents of the notifications it took.
 */
public final class NetworkUsageRecorder {
    public static final ThLogger LOG = new ThLogger("NotificationCleanController");
    private static volatile NetworkUsageRecorder instance;

    public final Context context;
    /** The same application context, for the notification-access checks. */
    public final Context config;
    public final TrafficSnapshot database;
    /** The content intent of each taken notification, by "package://notificationId:id". */
    public final HashMap pendingIntents = new HashMap();
    /** The last usage record of the cleaner; null until one is recorded. */
    public volatile Object trafficRecord;

    private NetworkUsageRecorder(Context context) {
        this.context = context;
        this.config = context;
        this.database = new TrafficSnapshot(context);
    }

    public static NetworkUsageRecorder getInstance(Context context) {
        if (instance == null) {
            synchronized (NetworkUsageRecorder.class) {
                if (instance == null) {
                    Context app = context.getApplicationContext();
                    instance = new NetworkUsageRecorder(app != null ? app : context);
                }
            }
        }
        return instance;
    }

    /** The config of an app that has none stored: the table's default intercept type (0). */
    public AppNotificationConfig getAppConfig(String packageName) {
        AppNotificationConfig config = new AppNotificationConfig(packageName);
        config.interceptType = 0;
        return config;
    }

    /** Stores the default config of a newly seen app. */
    public void addConfig(String packageName) {
        SQLiteDatabase db = NotificationDatabase.getHelper(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("package_name", packageName);
        values.put("intercept_type", getAppConfig(packageName).interceptType);
        long id = db.insertWithOnConflict("notification_clean_config", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        LOG.debug("addConfig " + packageName + ", id: " + id);
    }

    /** Forgets the config of an uninstalled app. */
    public void removeConfig(String packageName) {
        SQLiteDatabase db = NotificationDatabase.getHelper(context).getWritableDatabase();
        int count = db.delete("notification_clean_config", "package_name=?", new String[]{packageName});
        LOG.debug("removeConfig " + packageName + ", count: " + count);
    }
}
