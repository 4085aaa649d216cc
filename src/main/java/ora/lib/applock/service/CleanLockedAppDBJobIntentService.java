/*
 * Removes locked-app records whose packages are no longer installed. handleWork reads every
 * package name from the locked app table, checks each against the installed apps, and deletes the
 * missing ones from "locked_app" one by one. When at least one row went away, it sends config id 4
 * so the monitor service reruns its refresh task. It ends by logging how many packages were
 * removed.
 */
package ora.lib.applock.service;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import ora.lib.applock.config.ConfigChangeController;

import applock.data.LockedAppDao;

import app.applock.AppLockManager;

import app.util.ColorUtils;

import ad.appopen.RetryLogger;

import app.core.ThLogger;

import utils.PackageUtils;

import jobs.BaseJobIntentService;

public class CleanLockedAppDBJobIntentService extends BaseJobIntentService {
    public static final ThLogger LOG = ThLogger.forClass(CleanLockedAppDBJobIntentService.class);

    @Override
    public void handleWork(Intent intent) {
        Context context = getApplicationContext();
        AppLockManager manager = AppLockManager.getInstance(context);
        // Despite its name, this list holds every locked package. The uninstalled subset is
        // collected into appToDelete below.
        List<String> appToRemoveFromDb = new ArrayList<>();
        Cursor cursor2 = manager.lockedAppDao.getLockedApps();
        int packageNameIndex = cursor2.getColumnIndex("package_name");
        cursor2.getColumnIndex("disguise_lock");
        try {
            if (cursor2.moveToFirst()) {
                do {
                    appToRemoveFromDb.add(cursor2.getString(packageNameIndex));
                } while (cursor2.moveToNext());
            }
        } catch (Throwable th) {
            try {
                cursor2.close();
            } catch (Throwable closeError) {
                th.addSuppressed(closeError);
            }
            throw th;
        }
        cursor2.close();
        if (!ColorUtils.isNullOrEmpty(appToRemoveFromDb)) {
            List<String> appToDelete = new ArrayList<>();
            for (String app : appToRemoveFromDb) {
                if (!PackageUtils.isAppInstalled(context, app)) {
                    appToDelete.add(app);
                }
            }
            if (!ColorUtils.isNullOrEmpty(appToDelete)) {
                int affected = 0;
                for (String app2 : appToDelete) {
                    LockedAppDao lockedAppDao = manager.lockedAppDao;
                    // Each delete matches by package name through a bound argument. A result above
                    // zero counts as one, however many rows matched.
                    if (lockedAppDao.helper.getWritableDatabase().delete("locked_app", "package_name = ?", new String[]{app2}) > 0) {
                        affected++;
                    }
                }
                // No notification is sent when nothing was deleted, so the monitor service is not
                // started needlessly.
                if (affected > 0) {
                    ConfigChangeController.sendConfigChanged(4, manager.context);
                }
                RetryLogger.logCount("Cleaned uninstalled package from applock db, count: ", affected, LOG);
            }
        }
    }
}
