/*
 * Loads the apps that can be locked on a background thread, loading their icons and sorting the
 * list, then shows them and chooses a header for the list screen. The header is type 1 when app
 * lock is disabled, type 2 when it is enabled but no password is set, and null otherwise. The
 * caller sets appContext, callbackRef and appLockManager before execution.
 */
package app.applock.task;

import android.annotation.SuppressLint;
import android.content.Context;

import app.util.ColorUtils;

import antivirus.security.clean.master.battery.ora.R;

import app.applock.AppLockManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.applock.model.AppIconModel;

import ora.lib.applock.ui.presenter.AppLockAppListPresenter;

import app.applock.list.AppLockEntry;

public final class LoadAppListTask extends app.async.AsyncTaskBase {

    @SuppressLint("StaticFieldLeak")
    public Context appContext;
    public handlers.AppListCallback callbackRef;
    public AppLockManager appLockManager;

    @Override
    public final Object doInBackground(Object[] voids) {
        // load
        ArrayList<AppIconModel> apps = appLockManager.getLockableApps();
        // A null or empty list returns null, and onPostExecute still passes that null to
        // showLockableApps.
        if (ColorUtils.isNullOrEmpty(apps)) {
            return null;
        }

        // load icon
        Context context = appContext;
        for (AppIconModel entry : apps) {
            // Icons are loaded here, so the main thread only binds items that are already
            // prepared.
            entry.loadIcon(context);
        }
        // sort
        Collections.sort(apps);
        return apps;
    }

    @Override
    public final void onPostExecute(Object result) {
        handlers.AppListCallback theCallback = this.callbackRef;
        if (theCallback != null) {
            contract.AppLockAppListView view = ((AppLockAppListPresenter) theCallback.presenter).view;
            if (view != null) {
                List<AppIconModel> apps = (List<AppIconModel>) result;
                view.showLockableApps(apps);
                Context context = view.getContext();
                AppLockEntry presenter = null;
                if (!prefs.AppLockPrefs.isAppLockEnabled(context)) {
                    presenter = new AppLockEntry(1);
                    presenter.iconRes = R.drawable.ic_vector_error;
                    presenter.title = context.getString(R.string.header_msg_enable_applock);
                    presenter.summary = context.getString(R.string.enable);
                } else if (!AppLockManager.getInstance(context).isPasswordSet()) {
                    presenter = new AppLockEntry(2);
                    presenter.iconRes = R.drawable.ic_vector_warn;
                    presenter.title = context.getString(R.string.header_msg_enable_reset_password);
                    presenter.summary = context.getString(R.string.set);
                }
                // This is called even when presenter is null, which is the case once both app lock
                // and the password are set up.
                view.showHeader(presenter);
            }
        }
    }
}
