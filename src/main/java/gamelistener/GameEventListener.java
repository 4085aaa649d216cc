package gamelistener;

import app.selmemex.task.DeleteGamesTask;

import gamecontract.GameAssistantMainView;

import ora.lib.selmemex.ui.presenter.SelmeMexMainPresenter;

/** Told when games were removed from the main screen: the screen loads its games again. */
public final class GameEventListener implements DeleteGamesTask.DeleteListener {
    public final SelmeMexMainPresenter presenter;

    public GameEventListener(SelmeMexMainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDeleted() {
        GameAssistantMainView view = presenter.view;
        if (view != null) {
            view.refreshState();
        }
    }
}
