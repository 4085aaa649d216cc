/*
 * Seeds the game store from installed launcher activities on first use, then records in the
 * "game_assistant" preferences that seeding ran. doInBackground queries launcher activities, keeps
 * those the store classifies as games, and adds each one. onPostExecute then clears
 * should_init_games whenever a view exists and sets has_init_games only if at least one game was
 * found. The store in manager and the callback must be set before execution.
 */
package app.selmemex.task;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.async.AsyncTaskBase;
import app.core.ThLogger;
import app.game.assistant.GameAppStore;
import mvp.PresenterBase;
import callbacks.TaskCallback;
import maincontract.MainView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ora.lib.selmemex.model.GameApp;
import ora.security.ui.presenter.MainPresenter;

public final class InitGamesTask extends AsyncTaskBase<Void, Void, Boolean> {
    public GameAppStore manager;
    public TaskCallback callback;

    @Override
    public final Boolean doInBackground(Void... params) {
        boolean mAdded = false;
        ArrayList<GameApp> games = null;
        // Matches every activity that declares MAIN with the LAUNCHER category, the same set a
        // home screen shows.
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
                // Skip this app itself and launcher apps that are not games
                if (this.manager.context.getPackageName().equalsIgnoreCase(packageName) || !this.manager.isGame(activityInfo.packageName)) {
                    continue;
                }
                GameApp app = new GameApp(activityInfo.packageName, activityInfo.name);
                // The label is resolved here in the background so later display needs no
                // PackageManager call.
                app.label = activityInfo.loadLabel(packageManager).toString();
                games.add(app);
            }
            GameAppStore.logger.debug("getInitGames size: " + games.size());
        }
        if (games != null) {
            Iterator<GameApp> it = games.iterator();
            while (it.hasNext()) {
                // The per-game return value of addGame is ignored.
                this.manager.addGame(it.next());
            }
            // The result reflects games found, not games stored, so three found games give true
            // even if the store rejects some.
            if (games.size() > 0) {
                mAdded = true;
            }
        }
        return Boolean.valueOf(mAdded);
    }

    @Override
    public final void onPostExecute(Boolean result) {
        // Nothing is recorded without a callback or an attached view, so the next start can run
        // seeding again.
        if (this.callback != null) {
            boolean booleanValue = result.booleanValue();
            // Assumes the callback's presenter is a MainPresenter; any other presenter throws
            // ClassCastException.
            PresenterBase presenter = (MainPresenter) this.callback.presenter;
            ThLogger logger = MainPresenter.logger;
            MainView view = (MainView) presenter.view;
            if (view != null) {
                Context context = view.getContext();
                SharedPreferences sharedPreferences = context.getSharedPreferences("game_assistant", Context.MODE_PRIVATE);
                SharedPreferences.Editor initEditor = null;
                SharedPreferences.Editor editor;
                if (sharedPreferences == null) {
                    editor = null;
                } else {
                    editor = sharedPreferences.edit();
                }
                if (editor != null) {
                    // Cleared on every completed run, including one that found no games.
                    editor.putBoolean("should_init_games", false);
                    editor.apply();
                }
                // has_init_games is written only for a true result, so "ran" and "found games" are
                // kept as separate flags.
                if (booleanValue) {
                    MainPresenter.logger.debug("==> Has Init Games");
                    SharedPreferences initPreferences = context.getSharedPreferences("game_assistant", Context.MODE_PRIVATE);
                    if (initPreferences != null) {
                        initEditor = initPreferences.edit();
                    }
                    if (initEditor != null) {
                        initEditor.putBoolean("has_init_games", true);
                        initEditor.apply();
                    }
                }
            }
        }
    }
}
