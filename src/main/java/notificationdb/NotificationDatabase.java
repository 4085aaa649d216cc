/*
 * Keeps one process-wide SQLite helper for the notification cleaner's file. getHelper builds it
 * lazily and hands the same instance to every caller, such as TrafficSnapshot. registerTables
 * gives the base helper two table callbacks, and each one creates its own table when called. At
 * VERSION 1 both upgrade hooks are empty.
 */
package notificationdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import database.BaseDatabaseHelper;

/**
 * The notification cleaner's database: the junk notifications it took from the status bar
 * (table notification_manage) and the per-app choice to intercept them (notification_clean_config).
 */
public final class NotificationDatabase extends BaseDatabaseHelper {
    public static final String NAME = "notification_clean.db";
    public static final int VERSION = 1;
    /**
     * volatile lets a thread that reads a non-null instance outside the lock also see a fully
     * built helper.
     */
    private static volatile NotificationDatabase instance;

    private NotificationDatabase(Context context) {
        super(context, NAME, VERSION);
    }

    public static NotificationDatabase getHelper(Context context) {
        // The outer check skips the lock once the helper exists. The inner check, under the lock,
        // stops two threads that both saw null from building two helpers.
        if (instance == null) {
            synchronized (NotificationDatabase.class) {
                if (instance == null) {
                    // Only the first call's context is used, and later contexts are ignored. The
                    // application context keeps the long-lived singleton from holding an Activity,
                    // and the given context is the fallback when getApplicationContext returns
                    // null.
                    instance = new NotificationDatabase(context.getApplicationContext() != null
                            ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }

    @Override
    public void registerTables() {
        addTable(new TableCallback() {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // IF NOT EXISTS lets this run against a file that already has the table without
                // failing. ongoing is stored as 0 or non-zero, and TrafficSnapshot reads it back
                // as a boolean.
                db.execSQL("CREATE TABLE IF NOT EXISTS `notification_manage` ("
                        + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "package_name TEXT NOT NULL, "
                        + "notification_id INTEGER NOT NULL, "
                        + "title TEXT, "
                        + "content TEXT, "
                        + "post_time INTEGER NOT NULL DEFAULT 0, "
                        + "ongoing INTEGER NOT NULL DEFAULT 0, "
                        + "importance INTEGER NOT NULL DEFAULT 0, "
                        + "action_type INTEGER NOT NULL DEFAULT 0)");
            }

            // Empty because version 1 has no older schema to move from.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion) {
            }
        });
        addTable(new TableCallback() {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // UNIQUE on package_name allows at most one intercept setting per app, so a second
                // row for the same package breaks the constraint.
                db.execSQL("CREATE TABLE IF NOT EXISTS `notification_clean_config` ("
                        + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "package_name TEXT NOT NULL UNIQUE, "
                        + "intercept_type INTEGER NOT NULL DEFAULT 0)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion) {
            }
        });
    }
}
