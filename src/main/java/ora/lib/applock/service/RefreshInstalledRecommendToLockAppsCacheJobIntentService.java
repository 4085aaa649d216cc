/*
 * Rebuilds the cached list of recommended-to-lock apps that are installed. handleWork intersects
 * the recommended apps from LockAppsLoader with AppLockManager's installed apps and joins the
 * matching package names with "|". It stores that string and the current time in the "app_lock"
 * preferences. When the installed list is empty, or the recommended list is null or empty, nothing
 * is written and the old cache and its time stay as they were.
 */
package ora.lib.applock.service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.applock.AppLockManager;
import app.security.lock.LockAppsLoader;

import app.applock.model.AppIconModel;

import java.util.ArrayList;
import java.util.List;

import jobs.BaseJobIntentService;

public class RefreshInstalledRecommendToLockAppsCacheJobIntentService extends BaseJobIntentService {

    @Override
    public void handleWork(Intent intent) {
        Context context = getApplicationContext();
        List<AppIconModel> installedLockApps = AppLockManager.getInstance(context).getInstalledApps();
        LockAppsLoader loader = LockAppsLoader.getInstance(getApplicationContext());
        List<AppIconModel> recommendedApps = loader.loadRecommendedLockApps();
        if (installedLockApps.size() > 0 && recommendedApps != null && recommendedApps.size() > 0) {
            List<AppIconModel> installedRecommendedApps = new ArrayList<>();
            for (AppIconModel app : recommendedApps) {
                // Matching uses indexOf, so it relies on AppIconModel's equals, and the result
                // keeps the order of the recommended list.
                if (installedLockApps.indexOf(app) >= 0) {
                    installedRecommendedApps.add(app);
                }
            }
            AppLockManager manager = AppLockManager.getInstance(getApplicationContext());

            StringBuilder builder = new StringBuilder();
            for (AppIconModel model : installedRecommendedApps) {
                // The separator goes before every name except the first. Packages a and b give
                // "a|b", and an empty intersection stores "".
                if (builder.length() > 0) {
                    builder.append("|");
                }
                builder.append(model.packageName);
            }
            Context managerContext = manager.context;
            String result = builder.toString();
            SharedPreferences prefs = managerContext.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
            if (editor != null) {
                editor.putString("installed_recommend_to_lock_apps_cache", result);
                editor.apply();
            }

            // Refresh Cache time
            Context appContext = getApplicationContext();
            // Wall-clock milliseconds, written in a separate edit after the cache string.
            long now = System.currentTimeMillis();
            SharedPreferences timePrefs = appContext.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            SharedPreferences.Editor timeEditor = timePrefs == null ? null : timePrefs.edit();
            if (timeEditor != null) {
                timeEditor.putLong("cache_installed_recommend_to_lock_apps_time", now);
                timeEditor.apply();
            }
        }
    }
}
