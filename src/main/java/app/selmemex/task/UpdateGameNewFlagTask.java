/*
 * Clears a game's "new" mark both on the in-memory GameApp and in its game_assistant_app row, then
 * logs completion if a callback is set. The row is matched by package and activity name.
 */
package app.selmemex.task;

import android.content.ContentValues;
import android.content.Context;

import nestedscroll.AppLifecycleObserver;

import app.async.AsyncTaskBase;
import app.db.DatabaseHolder;
import app.game.assistant.GameAppStore;

import ora.lib.selmemex.model.GameApp;
import ora.lib.selmemex.ui.presenter.SelmeMexMainPresenter;

public final class UpdateGameNewFlagTask extends AsyncTaskBase<Void, Void, Long> {
    public final GameAppStore manager;
    public final GameApp game;
    public AppLifecycleObserver callback;

    public UpdateGameNewFlagTask(Context context, GameApp game) {
        this.game = game;
        this.manager = GameAppStore.getInstance(context);
    }

    @Override
    public final Long doInBackground(Void... params) {
        if (this.game != null) {
            // The object is changed first, and the stored value is derived from it, so is_new is
            // written as 0.
            this.game.isChecked = false;
            DatabaseHolder database = this.manager.dao;
            ContentValues values = new ContentValues();
            values.put("is_new", Integer.valueOf(this.game.isChecked ? 1 : 0));
            // An update that matches no row changes nothing and raises no error.
            database.helper.getWritableDatabase()
                    .update("game_assistant_app", values, "package_name=? AND activity_name=?", new String[]{this.game.packageName, this.game.activityName});
        }
        // Always 0, whatever the update did; the number of rows updated is not returned.
        return 0L;
    }

    @Override
    public final void onPreExecute() {}

    @Override
    public final void onPostExecute(Long result) {
        // The callback only decides whether completion is logged; no method is called on it.
        if (this.callback != null) {
            long value = result;
            SelmeMexMainPresenter.LOG.debug("==> onAssistantGameComplete " + value);
        }
    }
}
