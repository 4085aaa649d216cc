/*
 * Syncs installed apps' names into the package_to_name table in the background. It loads the
 * stored pairs into a map, updates rows whose stored name differs from the current one, and
 * inserts apps that have no stored name in one transaction. On success, onPostExecute stores the
 * finish time in the "main" preferences.
 */
package app.mireria.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.db.AppNameDao;
import app.applock.AppLockSessionManager;
import model.AppInfo;
import app.core.ThLogger;
import app.mireria.cache.JunkCacheScanner;
import app.async.AsyncTaskBase;
import app.util.ColorUtils;
import app.util2.MessageFormatter;

import com.facebook.login.n_2;

import java.util.ArrayList;
import java.util.HashMap;

import ora.security.ui.presenter.MainPresenter;

public final class AppNameUpdateTask extends AsyncTaskBase<Void, Void, Boolean> {
    public static final ThLogger logger = ThLogger.forClass(AppNameUpdateTask.class);
    public final JunkCacheScanner packageNameDb;
    @SuppressLint({"StaticFieldLeak"})
    public final Context appContext;
    public n_2 contextHolder;

    @Override
    public final Boolean doInBackground(Void... voidArr) {
        ArrayList appInfoList = AppLockSessionManager.getInstance(this.appContext).getAppInfos();
        // No installed apps means there is nothing to sync, which counts as success.
        if (ColorUtils.isNullOrEmpty(appInfoList)) {
            return Boolean.TRUE;
        }
        ArrayList appsToUpdate = new ArrayList();
        AppNameDao appNameDao = this.packageNameDb.appNameDao;
        // Load the stored package name -> app name pairs
        HashMap<String, String> packageNameMap = new HashMap<>();
        // try-with-resources closes the cursor. If a package name repeats, the last row read wins.
        try (Cursor cursor = appNameDao.helper.getReadableDatabase()
                .query("package_to_name", new String[]{"app_name", "package_name"}, null, null, null, null, null, null)) {
            int appNameIndex = cursor.getColumnIndex("app_name");
            int packageNameIndex = cursor.getColumnIndex("package_name");
            if (cursor.moveToFirst()) {
                do {
                    String name = cursor.getString(appNameIndex);
                    packageNameMap.put(cursor.getString(packageNameIndex), name);
                } while (cursor.moveToNext());
            }
        }
        // With an empty table every app is queued for insert, including apps with an empty name.
        if (ColorUtils.isMapNullOrEmpty(packageNameMap)) {
            appsToUpdate = appInfoList;
        } else {
            int count = appInfoList.size();
            for (int i = 0; i < count; i++) {
                AppInfo appInfo = (AppInfo) appInfoList.get(i);
                String appName = appInfo.appName;
                String packageName = appInfo.packageName;
                String storedAppName = packageNameMap.get(packageName);
                // An app with no stored name is inserted only if it has a name of its own. An app
                // whose stored name differs from a non-null current name is updated at once,
                // outside the insert transaction, and a failed update is only logged.
                if (TextUtils.isEmpty(storedAppName)) {
                    if (!TextUtils.isEmpty(appName)) {
                        appsToUpdate.add(appInfo);
                    }
                } else if (appName != null && !storedAppName.equals(appName) &&
                        !appNameDao.updateAppName(appInfo.appName, packageName)) {
                    logger.e(MessageFormatter.format(new StringBuilder("Update app name failed, app name: "), appInfo.appName, ", package name: ", packageName), null);
                }
            }
        }

        boolean success;
        if (ColorUtils.isNullOrEmpty(appsToUpdate)) {
            success = true;
        } else {
            // All inserts share one transaction. The first failed insert stops the loop and leaves
            // the transaction unmarked, so endTransaction rolls back every insert made before it.
            SQLiteDatabase db = appNameDao.helper.getWritableDatabase();
            db.beginTransaction(); // 开启事务
            try {
                int size = appsToUpdate.size();
                boolean success2 = true;
                for (int i = 0; i < size; i++) {
                    AppInfo appInfo = (AppInfo) appsToUpdate.get(i);
                    if (!appNameDao.insertAppName(appInfo.appName, appInfo.packageName)) {
                        AppNameDao.logger.e("Insert data failed, app name: " + appInfo.appName + ", package name: " + appInfo.packageName, null);
                        success2 = false;
                        break;
                    }
                }
                if (success2) {
                    db.setTransactionSuccessful(); // 设置事务成功
                }
                success = success2;
            } finally {
                db.endTransaction(); // 提交或回滚事务
            }
        }

        if (!success) {
            logger.e("Insert package name and app name failed", null);
        }

        return success;
    }

    @Override
    public final void onPostExecute(Boolean success) {
        // The timestamp is written only when the sync succeeded and a context holder was attached.
        if (this.contextHolder != null && success) {
            Context context = (Context) this.contextHolder.a;
            long currentTimeMillis = System.currentTimeMillis();
            SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
            if (editor != null) {
                editor.putLong("last_scan_app_name_time", currentTimeMillis);
                editor.apply();
            }
            MainPresenter.logger.d("Insert app name into db complete");
        }
    }

    public AppNameUpdateTask(Context context) {
        // The application context lives as long as the process, so holding it in this task does
        // not pin the caller's context.
        this.appContext = context.getApplicationContext();
        this.packageNameDb = new JunkCacheScanner(this.appContext);
    }
}
