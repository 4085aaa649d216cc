/*
 * Defines the photo_recycle_bin table. onCreate builds the full current table and an index on
 * uuid. onUpgrade adds to older tables the four columns that the current layout has.
 */
package app.recyclebin;

import android.database.sqlite.SQLiteDatabase;

import database.BaseDatabaseHelper;

public final class RecycleBinSchema extends BaseDatabaseHelper.TableSchema {
    @Override
    public void onUpgrade(SQLiteDatabase db, int version) {
        // For a database below version 2, adds width, height, size and date_taken with default 0.
        // Existing rows then read 0 for each of these.
        if (version < 2) {
            db.execSQL("ALTER TABLE photo_recycle_bin ADD COLUMN width SMALLINT DEFAULT 0");
            db.execSQL("ALTER TABLE photo_recycle_bin ADD COLUMN height SMALLINT DEFAULT 0");
            db.execSQL("ALTER TABLE photo_recycle_bin ADD COLUMN size INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE photo_recycle_bin ADD COLUMN date_taken INTEGER DEFAULT 0");
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // source_path and uuid are both UNIQUE, so inserting a second photo with either value
        // already present fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `photo_recycle_bin` (_id INTEGER PRIMARY KEY AUTOINCREMENT, source_path TEXT NOT NULL UNIQUE, uuid TEXT NOT NULL UNIQUE, deleted_time INTEGER NOT NULL, width SMALLINT NOT NULL, height SMALLINT NOT NULL, size INTEGER NOT NULL, date_taken INTEGER NOT NULL )");
        db.execSQL("CREATE INDEX IF NOT EXISTS photoRecycleBinUUIDIndex ON photo_recycle_bin (uuid);");
    }
}
