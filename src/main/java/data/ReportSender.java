/*
 * Builds one recycle-bin screenshot entry from whatever row the given cursor is currently on, so
 * the caller must move it onto a row first.
 */
package data;

import android.database.Cursor;

import ora.lib.calvovia.model.RecycleBinScreenshot;

/** Reads a row of the screenshot_recycle_bin table. */
public final class ReportSender {
    private ReportSender() {
    }

    public static RecycleBinScreenshot fromCursor(Cursor cursor) {
        // Uses getColumnIndex, which returns -1 rather than throwing for an absent column; values
        // pass as id, path, uuid, date taken, width, height, size, deletion time.
        return new RecycleBinScreenshot(
                cursor.getLong(cursor.getColumnIndex("_id")),
                cursor.getString(cursor.getColumnIndex("source_path")),
                cursor.getString(cursor.getColumnIndex("uuid")),
                cursor.getLong(cursor.getColumnIndex("date_taken")),
                cursor.getInt(cursor.getColumnIndex("width")),
                cursor.getInt(cursor.getColumnIndex("height")),
                cursor.getLong(cursor.getColumnIndex("size")),
                cursor.getLong(cursor.getColumnIndex("deleted_time")));
    }
}
