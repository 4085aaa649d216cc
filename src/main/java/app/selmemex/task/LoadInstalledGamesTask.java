/*
 * Loads the games already stored in the assistant on a background thread and passes them to an
 * optional listener. The store is looked up from the context at construction, so the task can run
 * as soon as it is built.
 */
package app.selmemex.task;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.async.AsyncTaskBase;
import app.game.assistant.GameAppStore;

import ora.lib.selmemex.model.GameApp;

/**
 * Loads the games already added to the assistant
 */
public final class LoadInstalledGamesTask extends AsyncTaskBase<Void, Void, LoadInstalledGamesTask.InstalledGamesResult> {
    public final GameAppStore manager;
    public InstalledGamesListener listener;

    public LoadInstalledGamesTask(Context context) {
        manager = GameAppStore.getInstance(context);
    }

    public static final class InstalledGamesResult {
        public ArrayList<GameApp> games;
    }

    public interface InstalledGamesListener {
        void onGamesLoaded(List<GameApp> games);
        void onError(String error);
    }

    @Override
    public final void onPreExecute() {
        if (listener != null) {
            listener.onError(error);
        }
    }

    @Override
    public final InstalledGamesResult doInBackground(Void... params) {
        // Returns whatever the store's loadGames gives, without filtering or sorting.
        ArrayList<GameApp> games = manager.loadGames();
        InstalledGamesResult result = new InstalledGamesResult();
        result.games = games;
        return result;
    }

    @Override
    public final void onPostExecute(InstalledGamesResult result) {
        // The listener gets the list exactly as loaded.
        if (listener != null) {
            listener.onGamesLoaded(result.games);
        }
    }
}
