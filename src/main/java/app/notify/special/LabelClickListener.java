/*
 * Handles a tap on one app row of the permission manager list. It reaches the hosting
 * PermissionFragment through the adapter's viewCallback and opens AppPermissionsActivity for the
 * row's app name and package.
 */
package app.notify.special;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import callback.MraidHolder;

import ora.lib.permissionmanager.ui.activity.AppPermissionsActivity;

import permissions.model.PermissionItem;
import permissions.ui.PermissionFragment;

public final class LabelClickListener implements View.OnClickListener
{
    public final PermissionItem item;
    public final PermissionManagerAdapter adapter;

    public LabelClickListener(PermissionManagerAdapter adapter, PermissionItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v)
    {
        // The callback is read when the tap happens, so a callback cleared after binding makes the
        // tap do nothing, and so does a fragment whose getActivity() returns null.
        MraidHolder callback = this.adapter.viewCallback;
        if (callback != null)
        {
            PermissionFragment view = (PermissionFragment)callback.view;
            FragmentActivity activity = view.getActivity();
            if (activity != null)
            {
                AppPermissionsActivity.start(activity, this.item.appName, this.item.packageName);
            }
        }
    }
}
