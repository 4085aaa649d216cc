package gamecontract;

import java.util.HashSet;

import mvp.AppView;

import ora.lib.selmemex.model.GameApp;

/**
 * Presenter side of the game booster's main screen. The screen asks for loadGames and reports a
 * launched game with onGameLaunched, which lead to startLoadApps and addGame (a launched game is
 * no longer new).
 */
public interface GameAssistantMainActions extends AppView {
    void startLoadApps();

    void cancelTasks();

    void removeGames(HashSet<GameApp> games);

    void addGame(GameApp game);

    default void loadGames() {
        startLoadApps();
    }

    default void onGameLaunched(GameApp game) {
        addGame(game);
    }
}
