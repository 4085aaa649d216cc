package maincontract;

/**
 * What the main screen asks of its presenter.
 */
public interface MainPresenterContract extends mvp.AppView {
    /** Finds the installed games for the game booster the first time the main screen opens. */
    void initGames();
}
