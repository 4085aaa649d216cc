package app.applock.ui.fragment;

import contract.AppListPresenter;
import mvp.view.HostFragment;

/**
 * The app lock main screen's list page as its adapter sees it: a page with the list presenter
 * (see fragments.AppListFragment).
 */
public abstract class DisguiseIconProvider extends HostFragment<AppListPresenter> {
}
