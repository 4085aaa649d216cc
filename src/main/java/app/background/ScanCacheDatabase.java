/*
 * Builds one process-wide cache database holder on first use. The first call creates a
 * CacheDbState holding the cache table's column names and a CacheDbHelper for the given context,
 * opens the writable database under the state's lock and stores the instance. Later calls return
 * the stored instance and ignore their context.
 */
package app.background;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import scancache.CacheDbHelper;
import scancache.CacheDbState;
import text.LogBuilder;

public final class ScanCacheDatabase {
    public Object mDbHelper;
    /**
     * Assigned at the end of the first getInstance call and kept even if opening failed, in which
     * case mCacheDb stays null.
     */
    public static ScanCacheDatabase sInstance;

    public static ScanCacheDatabase getInstance(Context context) {
        if (sInstance == null) {
            ScanCacheDatabase scanCacheDatabase = new ScanCacheDatabase();
            // mDbHelper is null on a fresh instance, so this branch builds the state.
            CacheDbState dbState = (CacheDbState) scanCacheDatabase.mDbHelper;
            if (dbState == null) {
                CacheDbState newState = new CacheDbState();
                newState.mCacheDb = null;
                String[] strArr = new String[]{"_id", "md5", "package_name", "apk_path", "cert_sha1", "apk_size", "risk_score", "risk_category", "virus_name", "upload", "deep_scan", "version_code", "version_name", "summary_zh", "summary_en", "category_zh", "category_en", "deep_scan_finished", "source", "vect"};

                newState.mColumns = strArr;
                SQLiteOpenHelper sQLiteOpenHelper = newState.mDbHelper;

                // A helper already present is closed before being replaced, so only one helper
                // stays open.
                if (sQLiteOpenHelper == null) {
                    newState.mDbHelper = new CacheDbHelper(context);
                } else {
                    sQLiteOpenHelper.close();
                    newState.mDbHelper = new CacheDbHelper(context);
                }

                scanCacheDatabase.mDbHelper = newState;
            }

            dbState = (CacheDbState) scanCacheDatabase.mDbHelper;

            // Open the writable database once; on failure release whatever was opened.
            synchronized (dbState) {
                if (dbState.mCacheDb == null) {
                    try {
                        dbState.mCacheDb = dbState.mDbHelper.getWritableDatabase();
                    } catch (SQLException e) {
                        // The failure is logged under tag TL with its message and not rethrown, so
                        // callers get the instance either way.
                        Log.e("TL", LogBuilder.start("open SQLException: ").append(e.getMessage()).toString());
                        SQLiteDatabase mCacheDb = dbState.mCacheDb;
                        if (mCacheDb != null) {
                            mCacheDb.close();
                            dbState.mDbHelper.close();
                            dbState.mCacheDb = null;
                        }
                    }
                }
            }

            sInstance = scanCacheDatabase;
        }

        return sInstance;
    }
}
