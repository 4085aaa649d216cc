/*
 * Removes a list of games from the game_assistant_app table in the background and then notifies an
 * optional listener. Each row is matched by both package and activity name, so other activities of
 * the same package stay stored.
 */
package app.selmemex.task;

import android.content.Context;

import java.util.ArrayList;

import app.async.AsyncTaskBase;
import app.db.DatabaseHolder;
import app.game.assistant.GameAppStore;

import ora.lib.selmemex.model.GameApp;

/**
 * Delete game
 */
public final class DeleteGamesTask extends AsyncTaskBase<Void, Void, Boolean> {
    public final GameAppStore manager;
    public final ArrayList<GameApp> games;
    public DeleteListener listener;

    /**
     * Delete list of games
     * @param games list to be deleted
     */
    public DeleteGamesTask(Context context, ArrayList<GameApp> games) {
        manager = GameAppStore.getInstance(context);
        this.games = games;
    }

    @Override
    public final void onPreExecute() {}

    @Override
    public final Boolean doInBackground(Void... params) {
        // A null or empty list returns false, so the listener is not called.
        if (games != null && !games.isEmpty()) {
            for (GameApp game : games) {
                String[] args = new String[2];
                DatabaseHolder database = manager.dao;
                args[0] = game.packageName;
                args[1] = game.activityName;
                // Both the package name and the activity name must match, so {"com.x", "Main"}
                // deletes only that one activity's row.
                database.helper.getReadableDatabase().delete("game_assistant_app", "package_name=? AND activity_name=?", args);
            }
            // True means the loop ran, not that any row matched.
            return true;
        }
        return false;
    }

    @Override
    public final void onPostExecute(Boolean result) {
        // Null listener means nothing to report; the result is still computed.
        if (result && listener != null) {
            listener.onDeleted();
        }
    }

    public interface DeleteListener {
        void onDeleted();
    }
}
