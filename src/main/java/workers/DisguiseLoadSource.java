package workers;

import ora.lib.applock.ui.presenter.DisguiseLockPresenter;

/** Source of the disguise list reload: the locked apps with their disguise flag. */
public final class DisguiseLoadSource implements oy.d_2 {
    public final DisguiseLockPresenter presenter;

    public DisguiseLoadSource(DisguiseLockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(wy.b_2.a_2 emitter) {
        emitter.e(presenter.prefsHelper.getDisguiseApps());
        emitter.d();
    }
}
