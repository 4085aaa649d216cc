/*
 * Handles a tap on an app row in the permission label list by opening AppPermissionsActivity for
 * the bound PermissionItem. The Context comes from the holder's itemView, so no activity reference
 * is stored.
 */
package app.notify.special;

import android.content.Context;
import android.view.View;

import ora.lib.permissionmanager.ui.activity.AppPermissionsActivity;

import permissions.model.PermissionItem;

public final class PermissionClickListener implements View.OnClickListener
{
    public final PermissionLabelAdapter.ChildViewHolder holder;
    public final PermissionItem item;

    public PermissionClickListener(PermissionLabelAdapter.ChildViewHolder holder, PermissionItem item)
    {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v)
    {
        Context context = this.holder.itemView.getContext();
        AppPermissionsActivity.start(context, this.item.appName, this.item.packageName);
    }
}
