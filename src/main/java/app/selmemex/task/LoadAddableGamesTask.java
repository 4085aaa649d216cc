/*
 * Builds the list of launcher activities the user can still add as games and hands it to the
 * add-game view through the presenter reached from callback. onPreExecute shows a loading state,
 * doInBackground queries the package manager and drops stored games and this app, and
 * onPostExecute shows the sorted result. The fields must be set before execution.
 */
package app.selmemex.task;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.async.AsyncTaskBase;
import app.core.ThLogger;
import app.game.assistant.GameAppStore;
import app.selmemex.view.AddGameView;

import logging.LogUtils;

import ora.lib.selmemex.model.GameApp;
import ora.lib.selmemex.ui.presenter.AddGamePresenter;
import ora.lib.selmemex.ui.presenter.AddGamePresenter$LoadGamesCallback;

/**
 * Load the games can be added to the assistant
 */
public final class LoadAddableGamesTask extends AsyncTaskBase<Void, Void, LoadAddableGamesTask.AddableGamesResult> {
    public AddGamePresenter$LoadGamesCallback callback;
    public GameAppStore manager;

    public final class AddableGamesResult {
        public ArrayList<GameApp> games;
    }

    @Override
    public final void onPreExecute() {
        if (this.callback != null) {
            ThLogger logger = AddGamePresenter.LOG;
            // Logs the base task's error field with the start message before the view switches to
            // loading.
            LogUtils.logConcat("==> onLoadStart: ", this.error, logger);
            AddGameView view = this.callback.presenter.view;
            if (view != null) {
                view.showLoading();
            }
        }
    }

    @Override
    public final AddableGamesResult doInBackground(Void... params) {
        // Starting with an empty list means a failed query still yields an empty, sortable result
        // instead of null.
        ArrayList<GameApp> games = new ArrayList<>();
        Intent intent = new Intent("android.intent.action.MAIN", null);
        intent.addCategory("android.intent.category.LAUNCHER");
        PackageManager packageManager = this.manager.packageManager;
        List<ResolveInfo> resolveInfos;
        try {
            resolveInfos = packageManager.queryIntentActivities(intent, 0);
        } catch (Exception e) {
            GameAppStore.logger.error("exception happens when queryIntentActivities", e);
            resolveInfos = null;
        }
        if (resolveInfos != null) {
            games = new ArrayList<>();
            for (ResolveInfo info : resolveInfos) {
                ActivityInfo activityInfo = info.activityInfo;
                String packageName = activityInfo.packageName;
                // Only this app is excluded; unlike InitGamesTask, no isGame check is made, so
                // every launcher activity is offered.
                if (this.manager.context.getPackageName().equalsIgnoreCase(packageName)) {
                    continue;
                }
                games.add(new GameApp(activityInfo.packageName, activityInfo.name));
            }
            // Leave out the games already added
            games.removeAll(this.manager.loadGames());
        }
        // Sorting uses GameApp's natural ordering, which the class must provide or sort throws
        // ClassCastException.
        Collections.sort(games);
        AddableGamesResult result = new AddableGamesResult();
        result.games = games;
        return result;
    }

    @Override
    public final void onPostExecute(AddableGamesResult result) {
        // Results are dropped silently when no callback or view is present.
        if (this.callback != null) {
            ArrayList<GameApp> games = result.games;
            AddGamePresenter.LOG.debug("==> onLoadComplete");
            AddGameView view = this.callback.presenter.view;
            if (view != null) {
                view.showAddableGames(games);
            }
        }
    }

    /** The presenter's listener for a scan (its reports go through callback). */
    public interface ScanCallback {
        void onStart();

        void onProgress(String currentPkgName);

        void onComplete(java.util.List<GameApp> gameApps);

        void onError(String error);
    }
}
