package ora.lib.selmemex.ui.presenter;

/**
 * What LoadAddableGamesTask reports to: the add-games presenter, whose view the task
 * shows loading and then the addable games.
 */
public final class AddGamePresenter$LoadGamesCallback {
    public final AddGamePresenter presenter;

    public AddGamePresenter$LoadGamesCallback(AddGamePresenter presenter) {
        this.presenter = presenter;
    }
}
