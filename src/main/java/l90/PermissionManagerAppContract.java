package l90;

import mvp.AppView;

/** Presenter side of the permission manager's apps tab: loads every app with its requested permissions. */
public interface PermissionManagerAppContract extends AppView {
    void loadData();
}
