package applockcontract;

import java.util.List;
import java.util.Set;

import app.applock.model.AppIconModel;
import mvp.AppView;

/** The presenter of the first app lock set-up screen. */
public interface InitAppPresenter extends AppView {
    void loadApps();

    void cancelLoading();

    List<AppIconModel> getAppLocks();

    Set<AppIconModel> getSelectedApps();

    boolean isLoading();

    boolean isLoaded();
}
