/*
 * Brings the notification_clean_config table in line with the apps that have a launcher activity.
 * It reads every stored package name straight from the database. It adds a config through
 * NetworkUsageRecorder for each launchable package that is not stored yet. It then removes the
 * configs of stored packages that are no longer launchable. Writes go through
 * NetworkUsageRecorder, while the read uses NCDatabaseHelper directly.
 */
package ora.lib.telsara.service;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import app.core.ThLogger;
import app.util.ColorUtils;
import jobs.BaseJobIntentService;
import usage.NetworkUsageRecorder;
import resources.NCDatabaseHelper;

import java.util.HashSet;
import java.util.List;

/**
 * Syncs the notification clean configs in database with the launchable APPs.
 */
public class SyncNCConfigJobIntentService extends BaseJobIntentService {

    public static final ThLogger LOG = new ThLogger("SyncNCConfigJobIntentService");

    @Override
    public final void onHandleWork(Intent intent) {
        Context context = getApplicationContext();
        NetworkUsageRecorder networkUsageRecorder = NetworkUsageRecorder.getInstance(context);

        // Query launchable APPs
        PackageManager pm = getPackageManager();
        Intent queryIntent = new Intent();
        queryIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        queryIntent.setAction(Intent.ACTION_MAIN);
        // A package with several launcher activities appears once per activity in this list, and
        // the set bookkeeping below absorbs the repeats.
        List<ResolveInfo> activities = pm.queryIntentActivities(queryIntent, 0);

        // Read the package names in database, and add configs for the new installed APPs
        HashSet<String> packageNamesInDb = new HashSet<>();
        SQLiteOpenHelper dbHelper = NCDatabaseHelper.getInstance(context);
        context.getApplicationContext();
        Cursor cursor = dbHelper.getReadableDatabase()
                .query("notification_clean_config", null, null, null, null, null, "package_name ASC", null);
        int packageNameIndex = cursor.getColumnIndex("package_name");
        cursor.getColumnIndex("intercept_type");
        try {
            if (cursor.moveToFirst()) {
                do {
                    // Collects the names into a set, so duplicate rows collapse to a single entry.
                    packageNamesInDb.add(cursor.getString(packageNameIndex));
                } while (cursor.moveToNext());
            }
        } catch (Throwable e) {
            try {
                cursor.close();
            } catch (Throwable closeError) {
                e.addSuppressed(closeError);
            }
            throw e;
        }
        cursor.close();
        HashSet<String> allInstalledPackageNames = new HashSet<>();
        for (ResolveInfo ai : activities) {
            String packageName = ai.activityInfo.packageName;
            if (packageNamesInDb.contains(packageName)) {
                allInstalledPackageNames.add(packageName);
            } else {
                networkUsageRecorder.addConfig(packageName);
                // Recording the new package here means a second launcher activity from the same
                // package finds it in the set and does not add its config twice.
                packageNamesInDb.add(packageName);
                allInstalledPackageNames.add(packageName);
            }
        }

        // Remove uninstalled APPs from database
        packageNamesInDb.removeAll(allInstalledPackageNames);
        // Skips the removal loop and its log line when every stored package is still launchable.
        if (!ColorUtils.isNullOrEmpty(packageNamesInDb)) {
            LOG.debug("remove uninstalled package configs");
            for (String packageName : packageNamesInDb) {
                networkUsageRecorder.removeConfig(packageName);
            }
        }
    }
}
