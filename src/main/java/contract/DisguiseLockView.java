package contract;

import java.util.List;

import mvpview.BaseView;

/**
 * The disguise-lock screen as DisguiseLockPresenter and its loaders drive it: the apps that are
 * locked, and the disguise-lock items (or the empty state when there are none).
 */
public interface DisguiseLockView extends BaseView {
    void showLockedApps(List list);

    void showDisguiseLockItems(List list);

    void showNoDisguiseLockItems(List list);
}
