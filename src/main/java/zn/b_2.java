package zn;

import android.database.Cursor;

import app.database.CursorWrapper;

/** A cursor wrapper over one table's rows (see {@link CursorWrapper}). */
public abstract class b_2<T> extends CursorWrapper<T> {
    public b_2(Cursor cursor) {
        super(cursor);
    }
}
