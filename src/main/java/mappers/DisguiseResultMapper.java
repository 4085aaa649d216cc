package mappers;

import java.util.List;

import app.applock.model.DisguiseAppItem;
import ora.lib.applock.ui.presenter.DisguiseLockPresenter;
import workers.DisguiseDb;

/** Keeps the installed apps of the reloaded disguise list, with names and icons loaded, sorted. */
public final class DisguiseResultMapper implements ry.c_2 {
    public final DisguiseLockPresenter presenter;

    public DisguiseResultMapper(DisguiseLockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object value) {
        return DisguiseDb.installedWithIcons(presenter.prefsHelper, (List<DisguiseAppItem>) value);
    }
}
