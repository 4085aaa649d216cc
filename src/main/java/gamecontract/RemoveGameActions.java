package gamecontract;

import java.util.HashSet;

import mvp.AppView;

import ora.lib.selmemex.model.GameApp;

/** Presenter side of the remove-games screen; loadGames is the screen's name for loadApps. */
public interface RemoveGameActions extends AppView {
    void loadApps();

    void cancelTasks();

    void removeGames(HashSet<GameApp> games);

    default void loadGames() {
        loadApps();
    }
}
