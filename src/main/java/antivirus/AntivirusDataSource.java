/*
 * Gives the virus scanner its database. The constructor builds a helper on the application context
 * and wraps it in a DAO that holds it. SQLiteOpenHelper opens the file lazily and calls onCreate
 * only when the database does not yet exist.
 */
package antivirus;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Where the virus scanner keeps its results: the scan_result table of its own database. */
public final class AntivirusDataSource {
    public final ScanResultDao scanResultDao;

    public AntivirusDataSource(Context context) {
        // The application context keeps the helper from holding on to the activity or service that
        // passed itself in.
        this.scanResultDao = new ScanResultDao(new ScanResultDbHelper(context.getApplicationContext()));
    }

    /** Access to the scan_result rows. */
    public static final class ScanResultDao {
        public final SQLiteOpenHelper dbHelper;

        public ScanResultDao(SQLiteOpenHelper dbHelper) {
            this.dbHelper = dbHelper;
        }
    }

    static final class ScanResultDbHelper extends SQLiteOpenHelper {
        ScanResultDbHelper(Context context) {
            super(context, "antivirus_scan.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Each row is one finding: package_name is required, threat_name may be null, and
            // scan_time is 0 when an insert leaves it out.
            db.execSQL("CREATE TABLE IF NOT EXISTS scan_result ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "package_name TEXT NOT NULL, "
                    + "threat_name TEXT, "
                    + "scan_time INTEGER NOT NULL DEFAULT 0)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
