package handlers;

import app.id.AppPackageInfo;
import contract.IgnoreListMainView;
import ora.lib.antivirus.ui.presenter.AntivirusIgnoreListMainPresenter;
import tasks.LoadIgnoreListTask;

/** Passes an app taken off the ignore list to the presenter's view, if one is attached. */
public final class IgnoreListCallbackImpl implements LoadIgnoreListTask.Listener {
    public final AntivirusIgnoreListMainPresenter presenter;

    public IgnoreListCallbackImpl(AntivirusIgnoreListMainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onIgnoredAppRemoved(AppPackageInfo app) {
        IgnoreListMainView view = presenter.view;
        if (view != null) {
            view.onIgnoredAppRemoved(app);
        }
    }
}
