/*
 * Stores and updates the mapping from an app's package name to its display name in the
 * package_to_name table of the shared common.db database. The constructor lazily creates one
 * process-wide CommonDatabase and passes it to DatabaseHolder, so every DAO instance writes
 * through the same helper. Insert and update each return whether a row was affected, and log the
 * name pair when none was.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.core.ThLogger;

import app.util2.StringConcat;

public final class AppNameDao extends DatabaseHolder {
    public static final ThLogger logger = ThLogger.forClass(AppNameDao.class);

    public AppNameDao(Context context) {
        super(context, createCommonDatabase(context));
    }

    /**
     * The check outside the lock skips locking once the database exists; the second check inside
     * the lock keeps two threads that both saw null from creating two instances.
     */
    private static CommonDatabase createCommonDatabase(Context context) {
        if (CommonDatabase.instance == null) {
            synchronized (CommonDatabase.class) {
                if (CommonDatabase.instance == null) {
                    CommonDatabase.instance = new CommonDatabase(context, "common.db", 1);
                }
            }
        }
        synchronized (CommonDatabase.class) {
            return CommonDatabase.instance;
        }
    }

    public final boolean insertAppName(String appName, String packageName) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put("app_name", appName);
        contentValues.put("package_name", packageName);
        // SQLiteDatabase.insert returns the new row id, or -1 on error. Because package_name is
        // UNIQUE, inserting a package that is already stored fails and returns false here.
        boolean success = helper.getWritableDatabase().insert("package_to_name", null, contentValues) > 0;
        if (!success) {
            String msg = StringConcat.concat("Insert app name failed, appName: ", appName, ", packageName: ", packageName);
            logger.error(msg, null);
        }
        return success;
    }

    public final boolean updateAppName(String appName, String packageName) {
         SQLiteDatabase db = helper.getWritableDatabase();
         ContentValues contentValues = new ContentValues();
         contentValues.put("app_name", appName);
         // update returns the number of rows changed, so a package with no stored row gives 0 and
         // counts as failure; the unique package_name means at most one row can change.
         boolean success = db.update("package_to_name", contentValues, "package_name = ?", new String[]{packageName}) > 0;
         if (!success) {
             String msg = StringConcat.concat("Update app name failed, appName: ", appName, ", packName: ", packageName);
             logger.error(msg, null);
         }
         return success;
    }
}
