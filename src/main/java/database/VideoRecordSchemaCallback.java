/*
 * Defines the video_compressed_record table that WebDatabaseHelper registers; it has creation
 * steps only and no upgrade steps.
 */
package database;

import android.database.sqlite.SQLiteDatabase;

import sqlite.DatabaseOpenHelper;

public final class VideoRecordSchemaCallback extends DatabaseOpenHelper.TableCallback {

    /**
     * Empty, so a version change leaves the table's columns as they are.
     */
    @Override // sqlite.DatabaseOpenHelper.TableCallback
    public final void onUpgrade(SQLiteDatabase db, int newVersion) {
    }

    @Override // sqlite.DatabaseOpenHelper.TableCallback
    public final void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS makes a repeated create call harmless.
        db.execSQL("CREATE TABLE IF NOT EXISTS `video_compressed_record` (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "compressed_path TEXT NOT NULL, " +
                "original_path TEXT NOT NULL, " +
                "record_timestamp BIGINT NOT NULL, " +
                "compressed_size BIGINT NOT NULL, " +
                "original_size BIGINT NOT NULL )");
    }
}
