/*
 * Keeps one shared helper for the antivirus database file at schema version 1, and registers its
 * single table through the base helper's table callback.
 */
package app.antivirus.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import database.BaseDatabaseHelper;

/** The antivirus database: the apps the user told the scan to ignore. */
public final class AntivirusDbHelper extends BaseDatabaseHelper {
    private static volatile AntivirusDbHelper sInstance;

    private AntivirusDbHelper(Context context) {
        super(context, "antivirus.db", 1);
    }

    public static AntivirusDbHelper getInstance(Context context) {
        // Double-checked locking: the volatile field lets this unlocked read see a fully built
        // helper, and the second check under the lock stops two threads from each creating one.
        if (sInstance == null) {
            synchronized (AntivirusDbHelper.class) {
                if (sInstance == null) {
                    sInstance = new AntivirusDbHelper(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    @Override
    public void registerTables() {
        addTable(new TableCallback() {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // ON CONFLICT REPLACE makes inserting a package already present replace its row
                // instead of failing, so each package is stored once.
                db.execSQL("CREATE TABLE IF NOT EXISTS antivirus_ignore_app ("
                        + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "package_name TEXT NOT NULL UNIQUE ON CONFLICT REPLACE, "
                        + "timestamp INTEGER NOT NULL DEFAULT 0)");
            }

            // Only version 1 exists, so there is nothing to migrate.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion) {
            }
        });
    }
}
