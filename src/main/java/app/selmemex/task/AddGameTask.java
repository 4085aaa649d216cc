/*
 * Adds one game to the store off the main thread and, on success, tells the add-game view about it
 * through the presenter reached from mCallback. The fields must be set before execution, and
 * mManager must be non-null whenever mGame is.
 */
package app.selmemex.task;

import app.async.AsyncTaskBase;
import app.game.assistant.GameAppStore;
import app.selmemex.view.AddGameView;

import ora.lib.selmemex.model.GameApp;
import ora.lib.selmemex.ui.presenter.AddGamePresenter$AddGameCallback;

public final class AddGameTask extends AsyncTaskBase<Void, Void, Boolean> {
    public GameApp mGame;
    public GameAppStore mManager;
    public AddGamePresenter$AddGameCallback mCallback;

    @Override
    public final Boolean doInBackground(Void... params) {
        // A null game returns false without touching the store; otherwise the store's own success
        // flag is the result.
        return (this.mGame != null) ? Boolean.valueOf(this.mManager.addGame(this.mGame)) : Boolean.FALSE;
    }

    @Override
    public final void onPreExecute() {}

    @Override
    public final void onPostExecute(Boolean result) {
        // The view is updated only after a successful add and only while the presenter still holds
        // a view.
        if (result && this.mCallback != null) {
            AddGameView view = this.mCallback.presenter.view;
            if (view != null) {
                view.showGameAdded(this.mGame);
            }
        }
    }

    /** The presenter's listener for an add (its reports go through mCallback). */
    public interface AddCallback {
        void onStart();

        void onComplete(GameApp game);
    }
}
