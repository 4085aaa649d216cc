/*
 * Creates the clip_content table with an autoincrement _id, a required timestamp, nullable text
 * and an isviewed flag defaulting to 0; upgrades change nothing.
 */
package clipboard;

import android.database.sqlite.SQLiteDatabase;

import database.DatabaseHelper;

public final class ClipboardTableCallback extends DatabaseHelper.TableCallback {

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion) {
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `clip_content` (_id INTEGER PRIMARY KEY AUTOINCREMENT, timestamp INTEGER NOT NULL, text TEXT, isviewed INTEGER DEFAULT 0)");
    }
}
