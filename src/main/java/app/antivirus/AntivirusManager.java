/*
 * Gives the antivirus code one shared entry point. getInstance lazily builds a single manager that
 * holds the ignore-list DAO, the package manager, a PrefsStore named "AntivirusReport" and the
 * data source. getIgnoredApps reads the ignore table through the DAO's database helper and turns
 * each row into an AppPackageInfo.
 */
package app.antivirus;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;

import java.util.ArrayList;

import app.antivirus.db.AntivirusDbHelper;
import app.antivirus.db.IgnoreAppDao;
import prefs.PrefsStore;
import app.core.ThLogger;
import app.id.AppPackageInfo;

public final class AntivirusManager {
    public static final ThLogger logger = ThLogger.forClass(AntivirusManager.class);
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    public static volatile AntivirusManager sInstance;
    public final Context appContext;
    public final IgnoreAppDao databaseHelper;
    public final PackageManager packageManager;
    public final PrefsStore reporter;
    // Store of the scan results (the scan_result table), cleared from the developer screen.
    public final Object dataSource;

    public AntivirusManager(Context context) {
        // Keeps the application context rather than the caller's, so the long-lived singleton does
        // not hold on to an activity.
        this.appContext = context.getApplicationContext();
        this.databaseHelper = new IgnoreAppDao(context, AntivirusDbHelper.getInstance(context));
        this.packageManager = this.appContext.getPackageManager();
        this.reporter = new PrefsStore("AntivirusReport");
        this.dataSource = new antivirus.AntivirusDataSource(context);
    }

    public static AntivirusManager getInstance(Context context) {
        // Only the first caller's context is used; later calls get the existing instance whatever
        // context they pass.
        if (sInstance == null) {
            synchronized (AntivirusManager.class) {
                if (sInstance == null) {
                    sInstance = new AntivirusManager(context);
                }
            }
        }
        return sInstance;
    }

    // Apps the user chose to ignore, newest first
    public final ArrayList getIgnoredApps() {
        ArrayList arrayList = new ArrayList();
        // Reads every column of antivirus_ignore_app, newest timestamp first; an empty table
        // yields an empty list.
        Cursor query = this.databaseHelper.dbHelper.getReadableDatabase().query("antivirus_ignore_app", null, null, null, null, null, "timestamp DESC");
        int columnIndex = query.getColumnIndex("package_name");
        try {
            if (query.moveToFirst()) {
                do {
                    arrayList.add(new AppPackageInfo(query.getString(columnIndex)));
                } while (query.moveToNext());
            }
        } catch (Throwable th) {
            // On any failure the cursor is still closed, and an error from close is attached as
            // suppressed to the original error before that is rethrown.
            try {
                query.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        query.close();
        return arrayList;
    }
}
