package applockcontract;

import java.util.List;

import app.applock.model.DisguiseAppItem;
import contract.DisguiseLockView;

/**
 * The disguise lock screen as it draws itself (the whole list, an update that also turns the
 * toggle on, one row selected or not); the presenter's calls of {@link DisguiseLockView} land on
 * these.
 */
public interface DisguiseAppView extends DisguiseLockView {
    void showItems(List<DisguiseAppItem> items);

    void updateItems(List<DisguiseAppItem> items);

    void selectItem(DisguiseAppItem item);

    void deselectItem(DisguiseAppItem item);

    /** The locked apps, now disguised after the first-time set-up: shown with the toggle on. */
    @Override
    default void showLockedApps(List list) {
        updateItems(list);
    }

    @Override
    default void showDisguiseLockItems(List list) {
        showItems(list);
    }

    @Override
    default void showNoDisguiseLockItems(List list) {
        showItems(list);
    }
}
