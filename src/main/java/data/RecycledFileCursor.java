/*
 * Wraps a query cursor and turns its current row into a RecycledFile; the caller positions the
 * cursor before each call.
 */
package data;

import android.database.Cursor;
import android.database.CursorWrapper;

import ora.lib.whatsappcleaner.model.RecycledFile;

/** Reads rows of the file_recycle_bin table as RecycledFile entries. */
public final class RecycledFileCursor extends CursorWrapper {
    public RecycledFileCursor(Cursor cursor) {
        super(cursor);
    }

    public RecycledFile getRecycledFile() {
        // Each column is looked up by name and getColumnIndexOrThrow throws
        // IllegalArgumentException if one is missing; arguments go as type, id, deletion time,
        // source path, uuid.
        RecycledFile file = new RecycledFile(
                getInt(getColumnIndexOrThrow("type")),
                getLong(getColumnIndexOrThrow("_id")),
                getLong(getColumnIndexOrThrow("deleted_time")),
                getString(getColumnIndexOrThrow("source_path")),
                getString(getColumnIndexOrThrow("uuid")));
        return file;
    }
}
