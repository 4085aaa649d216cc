/*
 * Creates the game_assistant_app table, one row per package and activity with a timestamp and an
 * is_new flag; IF NOT EXISTS makes repeat calls harmless, and upgrades leave the schema unchanged.
 */
package app.selmemex.db;

import android.database.sqlite.SQLiteDatabase;

import database.BaseDatabaseHelper;

public final class AssistantDatabaseCallback extends BaseDatabaseHelper.TableCallback {
    @Override
    public final void onUpgrade(SQLiteDatabase database, int version) {
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `game_assistant_app` (_id INTEGER PRIMARY KEY AUTOINCREMENT, timestamp INTEGER NOT NULL, package_name TEXT NOT NULL, activity_name TEXT NOT NULL,is_new INTEGER NOT NULL)");
    }
}
