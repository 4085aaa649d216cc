/*
 * Defines the package_to_name schema: an autoincrement id, a required app name, and a required,
 * unique package name that AppNameDao uses as its lookup key.
 */
package app.db;

import android.database.sqlite.SQLiteDatabase;

import database.BaseDatabaseHelper;

public final class CommonDatabaseCallback extends BaseDatabaseHelper.TableCallback {
    @Override
    public final void onCreate(SQLiteDatabase db) {
        final String sql = "CREATE TABLE IF NOT EXISTS `package_to_name` (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "app_name TEXT NOT NULl," +
                "package_name TEXT NOT NULL UNIQUE )";
        db.execSQL(sql);

        //创建索引
        db.execSQL("CREATE INDEX IF NOT EXISTS packageToNamePackageNameIndex ON package_to_name (package_name);");
    }

    /**
     * Schema is at version 1, so there is nothing to migrate.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion) {
        //没有升级步骤
    }
}
