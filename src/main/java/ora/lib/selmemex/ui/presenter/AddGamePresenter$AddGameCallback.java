package ora.lib.selmemex.ui.presenter;

/**
 * What AddGameTask reports to: the add-games presenter, whose view the task tells once a
 * game is added.
 */
public final class AddGamePresenter$AddGameCallback {
    public final AddGamePresenter presenter;

    public AddGamePresenter$AddGameCallback(AddGamePresenter presenter) {
        this.presenter = presenter;
    }
}
