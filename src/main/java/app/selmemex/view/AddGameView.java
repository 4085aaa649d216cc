package app.selmemex.view;

import java.util.List;

import mvpview.BaseView;

import ora.lib.selmemex.model.GameApp;

/**
 * View side of the add-games screen. The tasks tell it under the names showAddableGames and
 * showGameAdded, which lead to showApps and removeApp (an added game leaves the addable list).
 */
public interface AddGameView extends BaseView {
    void showLoading();

    void showApps(List<GameApp> games);

    void removeApp(GameApp game);

    default void showAddableGames(List<GameApp> games) {
        showApps(games);
    }

    default void showGameAdded(GameApp game) {
        removeApp(game);
    }
}
