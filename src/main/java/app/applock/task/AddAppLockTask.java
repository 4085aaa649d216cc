/*
 * Adds a caller-chosen set of package names to the app-lock list on a background thread, then
 * notifies the add-app-lock screen when the returned count is positive. The constructor keeps the
 * application context and the set. onPreExecute copies the set into a list, doInBackground passes
 * that list to AppLockManager.addLockApps, and onPostExecute unboxes the result and reaches the
 * view through callbackRef.
 */
package app.applock.task;

import android.annotation.SuppressLint;
import android.content.Context;

import app.applock.AppLockManager;

import io.bidmachine.j_2;

import java.util.ArrayList;
import java.util.Set;

import ora.lib.applock.ui.presenter.AddAppLockPresenter;

import contract.AddAppLockView;

public final class AddAppLockTask extends app.async.AsyncTaskBase {

    @SuppressLint("StaticFieldLeak")
    public final Context appContext;
    public final ArrayList<String> selectedPackageNames;
    public final Set<String> selectedApps;
    public j_2 callbackRef;

    public AddAppLockTask(Context context, Set<String> selectedApps) {
        // Keeping the application context instead of the passed one lets the task outlive an
        // activity without holding on to it.
        this.appContext = context.getApplicationContext();
        this.selectedApps = selectedApps;
        this.selectedPackageNames = new ArrayList<>();
    }

    @Override
    public final void onPreExecute() {
        // collect package names
        for (String packageName : this.selectedApps) {
            this.selectedPackageNames.add(packageName);
        }
    }

    @Override
    public final Object doInBackground(Object[] voids) {
        return AppLockManager.getInstance(this.appContext).addLockApps(this.selectedPackageNames);
    }

    @Override
    public final void onPostExecute(Object result) {
        int count = (Integer) result;
        // A count of zero or less sends no notification, and a null callbackRef or a null view
        // also skips it.
        if (count > 0) {
            j_2 callback = this.callbackRef;
            if (callback != null) {
                AddAppLockView view = ((AddAppLockPresenter) callback.a).view;
                if (view != null) {
                    view.onAppsAdded();
                }
            }
        }
    }
}
