/*
 * Builds the first list shown on the app-lock setup screen: locked apps that also appear in the
 * recommended list come first, up to 10 of them in recommended order, followed by the remaining
 * locked apps sorted. onPreExecute asks the view to show loading. doInBackground builds the list
 * and the set of front entries. onPostExecute stores both on the presenter, marks it loaded and
 * hands them to the view. appContext must be set before execution, because doInBackground uses it
 * without a null check.
 */
package app.applock.task;

import android.annotation.SuppressLint;
import android.content.Context;

import app.applock.AppLockManager;
import app.security.lock.LockAppsLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import app.applock.model.AppIconModel;

import ora.lib.applock.ui.presenter.InitAppLockPresenter;
import ora.lib.applock.ui.presenter.InitAppLockPresenter.Sentinel;

import applockcontract.InitAppLockView;

public final class InitAppLockTask extends app.async.AsyncTaskBase {

    public Sentinel callbackRef;

    @SuppressLint("StaticFieldLeak")
    public Context appContext;

    @Override
    public final void onPreExecute() {
        Sentinel callback = this.callbackRef;
        if (callback != null) {
            InitAppLockView view = callback.presenter.view;
            if (view != null) {
                view.showLoading();
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] voids) {
        Context context = this.appContext;
        AppLockManager appLockManager = AppLockManager.getInstance(context);
        ArrayList<AppIconModel> appLocks = appLockManager.getLockedApps();
        ArrayList<AppIconModel> recommendApps = LockAppsLoader.getInstance(context).loadRecommendedLockApps();
        ArrayList<AppIconModel> lockAppResult = new ArrayList<>(appLocks.size());
        HashSet<AppIconModel> lockedAppSet = new HashSet<>();
        // move up to 10 recommended apps to the front
        for (AppIconModel entry : recommendApps) {
            // indexOf matches by equals, and removing the match from appLocks keeps each app in
            // the final list only once.
            int index = appLocks.indexOf(entry);
            if (index >= 0) {
                lockAppResult.add(entry);
                lockedAppSet.add(entry);
                appLocks.remove(index);
            }
            // This is checked after each recommended entry, so the loop stops as soon as 10 have
            // matched; with 15 matching recommendations the first 10 go to the front, and the
            // other 5 stay in appLocks and end up in the sorted tail.
            if (lockAppResult.size() >= 10) {
                break;
            }
        }
        // load and sort
        for (AppIconModel entry : appLocks) {
            entry.loadIcon(context);
        }
        // Only the tail is sorted, so the front keeps the recommended order.
        Collections.sort(appLocks);
        // append to recommend apps
        for (AppIconModel entry : lockAppResult) {
            entry.loadIcon(context);
        }
        lockAppResult.addAll(appLocks);
        // build result
        InitResult result = new InitResult();
        result.appLockApps = lockAppResult;
        // The set holds only the front entries, which the presenter then stores as its selected
        // apps.
        result.lockedAppSet = lockedAppSet;
        return result;
    }

    @Override
    public final void onPostExecute(Object result) {
        Sentinel callback = this.callbackRef;
        if (callback != null) {
            // get result
            InitResult initResult = (InitResult) result;
            ArrayList<AppIconModel> appLockApps = initResult.appLockApps;
            HashSet<AppIconModel> lockedAppSet = initResult.lockedAppSet;
            // set data
            InitAppLockPresenter presenter = callback.presenter;
            presenter.loaded = true;
            presenter.appLocks = appLockApps;
            presenter.selectedApps = lockedAppSet;
            // update view
            InitAppLockView view = presenter.view;
            if (view != null) {
                view.showAppLocks(appLockApps, lockedAppSet);
            }
        }
    }

    public final class InitResult {
        public ArrayList<AppIconModel> appLockApps;
        public HashSet<AppIconModel> lockedAppSet;
    }
}
