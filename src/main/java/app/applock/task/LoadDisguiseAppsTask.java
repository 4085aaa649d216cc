/*
 * Loads the disguise app entries off the main thread, keeps only those whose package is still
 * installed, loads their icons and sorts them. It then passes the list to the disguise-lock view.
 * The caller sets appContext, appLockManager and callbackRef before execution.
 */
package app.applock.task;

import android.annotation.SuppressLint;
import android.content.Context;

import app.util.ColorUtils;

import app.applock.AppLockManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.applock.model.DisguiseAppItem;

import ora.lib.applock.ui.presenter.DisguiseLockPresenter;

import utils.PackageUtils;

import contract.DisguiseLockView;

import app.core.ThLogger;

public final class LoadDisguiseAppsTask extends app.async.AsyncTaskBase {

    public workers.DisguiseAppsListener callbackRef;

    @SuppressLint("StaticFieldLeak")
    public Context appContext;

    public AppLockManager appLockManager;

    @Override
    public final Object doInBackground(Object[] voids) {
        Context context = appContext;
        ArrayList<DisguiseAppItem> apps = appLockManager.getDisguiseApps();
        // A null or empty list yields null, which is passed to showDisguiseLockItems.
        if (ColorUtils.isNullOrEmpty(apps)) {
            return null;
        }
        // load icon and remove uninstalled app
        ArrayList<DisguiseAppItem> installedApps = new ArrayList<>();
        for (DisguiseAppItem entry : apps) {
            // Uninstalled packages are dropped before icon loading, so no icon is requested for
            // them. If none remain, the result is an empty list rather than null.
            if (PackageUtils.isPackageInstalled(context, entry.packageName)) {
                entry.loadIcon(context);
                installedApps.add(entry);
            }
        }
        // sort
        Collections.sort(installedApps);
        return installedApps;
    }

    @Override
    public final void onPostExecute(Object result) {
        workers.DisguiseAppsListener presenter = this.callbackRef;
        if (presenter != null) {
            List<DisguiseAppItem> apps = (List<DisguiseAppItem>) result;
            ThLogger logger = DisguiseLockPresenter.logger;
            DisguiseLockView view = (DisguiseLockView) presenter.presenter.view;
            if (view != null) {
                // The view receives null, an empty list or the sorted installed entries.
                view.showDisguiseLockItems(apps);
            }
        }
    }
}
