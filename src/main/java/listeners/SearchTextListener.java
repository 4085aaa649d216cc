package listeners;

import com.welvelix.common.ui.view.TitleBar;

import ora.lib.permissionmanager.ui.activity.PermissionManagerMainActivity;

/** The permission manager's title bar search: each change of the text filters the apps tab. */
public final class SearchTextListener implements TitleBar.OnSearchListener {
    public final PermissionManagerMainActivity activity;

    public SearchTextListener(PermissionManagerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchTextChanged(String text) {
        PermissionManagerMainActivity.applySearch(activity, text);
    }
}
