package consumers;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import contract.DisguiseLockView;
import ora.lib.applock.ui.presenter.DisguiseLockPresenter;

/**
 * End of the first-time disguise setup (every locked app was put behind the disguise screen): marks
 * the setup done and shows the locked apps.
 */
public final class DisguiseInitConsumer implements ry.b_2 {
    public final DisguiseLockPresenter presenter;

    public DisguiseInitConsumer(DisguiseLockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object value) {
        DisguiseLockView view = (DisguiseLockView) presenter.view;
        if (view == null) {
            return;
        }
        SharedPreferences prefs = view.getContext().getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        if (prefs != null) {
            prefs.edit().putBoolean("is_disguise_lock_inited", true).apply();
        }
        List list = (List) value;
        if (list != null && !list.isEmpty()) {
            view.showLockedApps(list);
        }
        presenter.refreshDisguiseState();
    }
}
