package listeners;

import android.view.View;

import ora.lib.permissionmanager.ui.activity.PermissionTabAdapter;

/** A tab title of the permission manager: shows that tab's page. */
public final class TabClickListener implements View.OnClickListener {
    public final PermissionTabAdapter adapter;
    public final int index;

    public TabClickListener(PermissionTabAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.viewPager.setCurrentItem(index);
    }
}
