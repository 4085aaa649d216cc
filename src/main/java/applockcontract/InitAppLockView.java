package applockcontract;

import android.content.Context;

import java.util.List;
import java.util.Set;

import app.applock.model.AppIconModel;
import mvpview.BaseView;

/** The first app lock set-up screen as its presenter sees it. */
public interface InitAppLockView extends BaseView {
    /** Loading started: the lock button waits for the list. */
    default void showLoading() {
        disableEnableButton();
    }

    /** The apps to choose from, with the preselected (recommended) ones. */
    void showAppLocks(List<AppIconModel> appLocks, Set<AppIconModel> selectedApps);

    void disableEnableButton();

    Context getContext();
}
