package ora.lib.selmemex.ui.presenter;

/**
 * What LoadAddableGamesTask reports to: the add-games presenter (this$0), whose view the task
 * shows loading and then the addable games.
 */
public final class AddGamePresenter$LoadGamesCallback {
    public final AddGamePresenter this$0;

    public AddGamePresenter$LoadGamesCallback(AddGamePresenter presenter) {
        this.this$0 = presenter;
    }
}
