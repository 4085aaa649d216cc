package gamecontract;

import mvp.AppView;

import ora.lib.selmemex.model.GameApp;

/** Presenter side of the add-games screen. */
public interface AddGameActions extends AppView {
    void loadInstalledApps();

    void addGame(GameApp game);

    void cancelTasks();
}
