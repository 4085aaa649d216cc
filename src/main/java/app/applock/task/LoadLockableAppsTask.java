/*
 * Loads locked apps off the main thread and delivers to a Callback the locked apps that do not
 * appear in the lockable-apps list, with their icons loaded and the list sorted. The constructor
 * keeps only the application context. callbackRef may be null, in which case the result is
 * discarded.
 */
package app.applock.task;

import android.annotation.SuppressLint;
import android.content.Context;

import app.applock.AppLockManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.applock.model.AppIconModel;

public final class LoadLockableAppsTask extends app.async.AsyncTaskBase {
    @SuppressLint("StaticFieldLeak")
    public final Context appContext;
    public Callback callbackRef;

    /** Receives the loaded apps on the main thread. */
    public interface Callback {
        void onAppsLoaded(List<AppIconModel> apps);
    }

    public LoadLockableAppsTask(Context appContext) {
        this.appContext = appContext.getApplicationContext();
    }

    @Override
    public final void onPreExecute() {
    }

    @Override
    public final Object doInBackground(Object[] voids) {
        Context context = this.appContext;
        ArrayList<AppIconModel> lockedApps = AppLockManager.getInstance(context).getLockedApps();
        ArrayList<AppIconModel> recommendApps = new ArrayList<>();
        ArrayList<AppIconModel> unlockedApps = AppLockManager.getInstance(context).getLockableApps();
        for (AppIconModel entry : unlockedApps) {
            // Each locked app equal to a lockable one is removed from lockedApps, so only locked
            // apps missing from the lockable list reach the result; for example, locked {A, B, C}
            // with lockable {B} leaves {A, C}.
            int index = lockedApps.indexOf(entry);
            if (index >= 0) {
                recommendApps.add(entry);
                lockedApps.remove(index);
            }
        }
        // load icons of the remaining apps and sort them
        for (AppIconModel entry : lockedApps) {
            entry.loadIcon(context);
        }
        Collections.sort(lockedApps);
        // build result
        ArrayList<Object> result = new ArrayList<>(lockedApps);
        return result;
    }

    @Override
    public final void onPostExecute(Object result) {
        Callback callback = this.callbackRef;
        if (callback != null) {
            callback.onAppsLoaded((List<AppIconModel>) result);
        }
    }
}
