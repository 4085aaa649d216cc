/*
 * Opens and creates the SQLite file that caches scan verdicts, one row per scanned file keyed for
 * lookup by its md5.
 */
package scancache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The antivirus engine's cache of scanned packages and APKs: one row per file digest with its
 * risk verdict, so that unchanged apps are not scanned again.
 */
public final class CacheDbHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "scan_cache.db";
    public static final String TABLE = "scan_cache";
    public static final int VERSION = 1;

    public CacheDbHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "md5 TEXT, package_name TEXT, apk_path TEXT, cert_sha1 TEXT, apk_size INTEGER, "
                + "risk_score INTEGER, risk_category TEXT, virus_name TEXT, upload INTEGER, "
                + "deep_scan INTEGER, version_code INTEGER, version_name TEXT, summary_zh TEXT, "
                + "summary_en TEXT, category_zh TEXT, category_en TEXT, deep_scan_finished INTEGER, "
                + "source TEXT, vect TEXT)");
        // The md5 index speeds up looking a file up by its digest before scanning it again.
        db.execSQL("CREATE INDEX IF NOT EXISTS scan_cache_md5 ON " + TABLE + " (md5)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table with all cached verdicts, so every app is scanned
        // again afterwards.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }
}
