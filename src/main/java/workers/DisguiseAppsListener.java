package workers;

import ora.lib.applock.ui.presenter.DisguiseLockPresenter;

/** The link through which LoadDisguiseAppsTask hands its list to the disguise presenter's view. */
public final class DisguiseAppsListener {
    public final DisguiseLockPresenter presenter;

    public DisguiseAppsListener(DisguiseLockPresenter presenter) {
        this.presenter = presenter;
    }
}
