package workers;

import java.util.List;

import contract.DisguiseLockView;
import ora.lib.applock.ui.presenter.DisguiseLockPresenter;

/** Shows the refreshed disguise state: the disguise items, or the empty state when there are none. */
public final class DisguiseCheckConsumer implements ry.b_2 {
    public final DisguiseLockPresenter presenter;

    public DisguiseCheckConsumer(DisguiseLockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object value) {
        DisguiseLockView view = (DisguiseLockView) presenter.view;
        if (view == null) {
            return;
        }
        List list = (List) value;
        if (list.isEmpty()) {
            view.showNoDisguiseLockItems(list);
        } else {
            view.showDisguiseLockItems(list);
        }
    }
}
