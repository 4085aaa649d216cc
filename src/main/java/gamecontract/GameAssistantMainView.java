package gamecontract;

import java.util.List;

import mvpview.BaseView;

import ora.lib.selmemex.model.GameApp;

/** View side of the game booster's main screen: shows the added games and reloads them. */
public interface GameAssistantMainView extends BaseView {
    void showGames(List<GameApp> games);

    /** Loads the games again, e.g. after some were removed. */
    void refreshState();
}
