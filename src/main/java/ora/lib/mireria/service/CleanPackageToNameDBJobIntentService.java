/*
 * Removes rows from the package_to_name table whose package is no longer installed on the device.
 * onHandleWork runs each job in three steps. It reads every package_name value, checks each one
 * with PackageUtils.isPackageInstalled, then deletes the rows that fail the check one package at a
 * time. The DAO is created lazily on the first job and reused by later jobs on the same service
 * instance.
 */
package ora.lib.mireria.service;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import utils.PackageUtils;

import java.util.ArrayList;
import java.util.List;

import jobservice.JobIntentServiceBase;

import app.core.ThLogger;

import app.db.AppNameDao;
import app.db.DatabaseHolder;

import app.util.ColorUtils;

public class CleanPackageToNameDBJobIntentService extends JobIntentServiceBase {

    public static final ThLogger LOG = ThLogger.forClass(CleanPackageToNameDBJobIntentService.class);
    /**
     * Null until the first onHandleWork call, which builds it from the application context, so it
     * is created at most once per service instance.
     */
    public AppNameDao dbHelper;

    @Override
    public final void onHandleWork(Intent intent) {
        if (this.dbHelper == null) {
            this.dbHelper = new AppNameDao(this.getApplicationContext());
        }
        DatabaseHolder baseDao = this.dbHelper;
        List<String> list = new ArrayList<>();
        SQLiteDatabase readableDatabase = baseDao.helper.getReadableDatabase();
        String[] strArr = {"package_name"};
        // Selects only the package_name column from every row, with no filter, grouping or
        // ordering.
        Cursor query = readableDatabase
                .query("package_to_name", strArr,
                        null, null, null, null, null, null);
        // If reading throws, the cursor is closed here and any close failure is attached to the
        // original as suppressed before rethrowing. On success it is closed just after the try
        // block instead.
        try {
            int columnIndex = query.getColumnIndex("package_name");
            // moveToFirst returns false on an empty table, so the list stays empty and the rest of
            // the method does nothing.
            if (query.moveToFirst()) {
                while (true) {
                    list.add(query.getString(columnIndex));
                    if (!query.moveToNext()) {
                        break;
                    }
                }

            }
        } catch (Throwable th) {
            if (query != null) {
                try {
                    query.close();
                } catch (Throwable th7) {
                    th.addSuppressed(th7);
                }
            }
            throw th;
        }
        query.close();
        if (!ColorUtils.isNullOrEmpty(list)) {
            Context applicationContext = this.getApplicationContext();
            // Entries whose package is no longer installed are removed from the table
            List<String> uninstalledPackages = new ArrayList<>();
            for (String str : list) {
                if (!PackageUtils.isPackageInstalled(applicationContext, str)) {
                    uninstalledPackages.add(str);
                }
            }

            // Counts packages whose delete removed at least one row. If the table holds two rows
            // for the same package, the list has it twice. The first delete removes both rows and
            // adds 1, and the second removes 0 and logs an error.
            int count = 0;
            if (!ColorUtils.isNullOrEmpty(uninstalledPackages)) {
                for (String packageName : uninstalledPackages) {
                    SQLiteDatabase writableDatabase = this.dbHelper.helper.getWritableDatabase();
                    if (writableDatabase.delete("package_to_name", "package_name = ?", new String[]{packageName})
                            > 0) {
                        ++count;
                    } else {
                        ThLogger logger = LOG;
                        logger.error("Delete package name from package_to_name failed, packageName: " + packageName,
                                null);
                    }
                }
                // Logged only when at least one uninstalled package was found, even if every
                // delete failed and count is 0.
                LOG.debug("Cleaned uninstalled package from package to name db, count: " + count);
            }
        }
    }
}
