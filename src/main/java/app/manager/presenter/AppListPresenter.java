package app.manager.presenter;

import androidx.fragment.app.Fragment;

/** The app list's row-click callback: holds the list fragment, whose host opens the app info sheet. */
public final class AppListPresenter {
    public final Fragment fragment;

    public AppListPresenter(Fragment fragment) {
        this.fragment = fragment;
    }
}
