package ora.lib.selmemex.ui.presenter;

/**
 * What AddGameTask reports to: the add-games presenter (this$0), whose view the task tells once a
 * game is added.
 */
public final class AddGamePresenter$AddGameCallback {
    public final AddGamePresenter this$0;

    public AddGamePresenter$AddGameCallback(AddGamePresenter presenter) {
        this.this$0 = presenter;
    }
}
