package app.database;

import android.database.Cursor;

/** Wraps a query cursor (which may be null) and reads the row id of the current row. */
public abstract class CursorWrapper<T> {
    public final Cursor cursor;
    private final int idIndex;

    public CursorWrapper(Cursor cursor) {
        this.cursor = cursor;
        this.idIndex = cursor == null ? -1 : cursor.getColumnIndex("_id");
    }

    /** The "_id" of the current row; -1 without one. */
    public long getId() {
        return cursor == null || idIndex < 0 ? -1 : cursor.getLong(idIndex);
    }

    public int getCount() {
        return cursor == null ? 0 : cursor.getCount();
    }

    public void close() {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }
}
