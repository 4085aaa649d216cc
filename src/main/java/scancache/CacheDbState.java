package scancache;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The open state of the scan cache: its helper, the open database (null until opened) and the column names. */
public final class CacheDbState {
    public SQLiteOpenHelper mDbHelper;
    public SQLiteDatabase mCacheDb;
    public String[] mColumns;
}
