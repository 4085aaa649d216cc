/*
 * Expandable list adapter for one app's permission detail screen, with a sensitive group and a
 * normal group. buildGroups filters the two groups supplied through sourceGroups down to granted
 * entries, caches the result in groups, passes it to the base adapter and opens every group.
 * getItemId supplies stable ids so the change notices that follow can keep rows. Child rows show
 * either a placeholder message or a permission's name, comment and granted badge. Group rows show
 * an icon, title, entry count and an arrow whose angle follows the expanded state.
 */
package app.notify.special;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import app.viewholder.BaseViewHolder;
import app.viewholder.SelectableViewHolder;

import java.util.ArrayList;

import ora.lib.permissionmanager.model.AppPermissionViewModel;
import ora.lib.permissionmanager.model.EmptyAppPermissionViewModel;
import ora.lib.permissionmanager.ui.activity.AppPermissionsActivity;

import ui.adapter.RecyclerAdapter;
import ui.expandable.ExpandableGroup;
import ui.expandable.ExpandableListPosition;

import x2.a_2;

public final class PermissionDetailAdapter extends RecyclerAdapter
{
    /**
     * Hosting activity; it is the Context used for strings, colours and drawables.
     */
    public final AppPermissionsActivity activity;
    /**
     * Filtered groups, filled by buildGroups only while empty, so later calls reuse them even if
     * sourceGroups has since changed.
     */
    public final ArrayList groups = new ArrayList();
    /**
     * Set from outside before buildGroups runs. Index 0 is read as the sensitive group and index 1
     * as the normal group; null or fewer than two groups makes buildGroups return without doing
     * anything.
     */
    public ArrayList sourceGroups;

    // Builds the sensitive and normal groups once, keeping only granted entries
    public final void buildGroups()
    {
        if (this.sourceGroups != null && this.sourceGroups.size() >= 2)
        {
            // Filtering runs only on the first call; repeat calls go straight to republishing the
            // cached groups.
            if (this.groups.isEmpty())
            {
                ArrayList sensitiveList = new ArrayList();
                ExpandableGroup sensitiveGroups = new ExpandableGroup("sensitive_permission", sensitiveList);
                ArrayList normalList = new ArrayList();
                ExpandableGroup normalGroups = new ExpandableGroup("normal_permission", normalList);
                ExpandableGroup sourcetiveSrcGroup = (ExpandableGroup)this.sourceGroups.get(0);
                ExpandableGroup normalSrcgroup = (ExpandableGroup)this.sourceGroups.get(1);
                for (Object item1 : sourcetiveSrcGroup.items)
                {
                    AppPermissionViewModel permission = (AppPermissionViewModel)item1;
                    // An entry is kept when its appInfo is checked, or when it is already a
                    // placeholder, so a placeholder in the source carries over.
                    if ((permission.appInfo != null && permission.appInfo.checked) || permission instanceof EmptyAppPermissionViewModel) {
                        sensitiveList.add(permission);
                    }
                }
                // Each group ends up with at least one row, which onBindGroupViewHolder depends on
                // because it reads items.get(0). The placeholder gets a group-specific message,
                // with true passed for the sensitive group and false for the normal one.
                if (sensitiveList.isEmpty()) {
                    sensitiveList.add(new EmptyAppPermissionViewModel(this.activity.getString(R.string.comment_permission_empty_sensitive), true));
                }
                for (Object item2 : normalSrcgroup.items)
                {
                    AppPermissionViewModel permission = (AppPermissionViewModel) item2;
                    if ((permission.appInfo != null && permission.appInfo.checked) || permission instanceof EmptyAppPermissionViewModel)
                    {
                        normalList.add(permission);
                    }
                }
                if (normalList.isEmpty()) {
                    normalList.add(new EmptyAppPermissionViewModel(this.activity.getString(R.string.comment_permission_empty_normal), false));
                }
                this.groups.add(sensitiveGroups);
                this.groups.add(normalGroups);
            }
            // These steps run on every call: setGroups, a full data change notice, then
            // updateExpandState. The loop that follows rebinds each group row so its arrow angle
            // matches the groups that are now open.
            setGroups(this.groups, true);
            notifyDataSetChanged();
            updateExpandState();

            int groupIndex = 0;
            // getFlattenedGroupIndex turns a group index into an adapter position. With both
            // groups open and two children in group 0, group 1's row sits at position 3.
            for (int n = this.expandableList.groups.size(); groupIndex < n; ++groupIndex) {
                notifyItemChanged(this.expandableList.getFlattenedGroupIndex(groupIndex));
            }
        }
    }

    /** Opens every shown group: the filtered list is always shown fully expanded. */
    public final void updateExpandState()
    {
        // This writes the expanded flags directly and sends no notification, which is why
        // buildGroups issues its own notifyItemChanged calls afterwards.
        java.util.Arrays.fill(this.expandableList.expanded, true);
    }

    public PermissionDetailAdapter(AppPermissionsActivity activity)
    {
        // No list is passed to the base class here; the groups arrive later through buildGroups'
        // setGroups call.
        super(null);
        this.activity = activity;
        // Stable ids from getItemId let RecyclerView match rows across the full
        // notifyDataSetChanged in buildGroups.
        setHasStableIds(true);
    }

    @Override
    public final long getItemId(int position)
    {
        ExpandableListPosition pos = this.expandableList.getUnflattenedPosition(position);
        int hashcode;
        // type 2 is a group row
        if (pos.type == 2)
        {
            hashcode = ("group://" + pos.groupPos).hashCode();
        }
        else
        {
            AppPermissionViewModel viewModel = (AppPermissionViewModel)this.expandableList.groups.get(pos.groupPos).items.get(pos.childPos);
            hashcode = viewModel instanceof EmptyAppPermissionViewModel ? ("child://empty/" + pos.groupPos).hashCode() : viewModel.hashCode();
        }
        return hashcode;
    }

    @Override
    public final BaseViewHolder onCreateChildViewHolder(ViewGroup parent)
    {
        View view = com.google.android.material.datepicker.c_2.b(parent, R.layout.list_item_permission_detail_content, parent, false);
        return new ChildViewHolder(view);
    }

    @Override
    public final SelectableViewHolder onCreateGroupViewHolder(ViewGroup parent)
    {
        View view = com.google.android.material.datepicker.c_2.b(parent, R.layout.list_item_permission_detail_group, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public final void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, ExpandableGroup group, int childPosition)
    {
        // A placeholder shows only emptyText with its comment. A real entry shows its title and
        // comment, and shows the granted badge only when appInfo is checked.
        ChildViewHolder vh = (ChildViewHolder)holder;
        AppPermissionViewModel item = (AppPermissionViewModel)group.items.get(childPosition);
        if (item != null)
        {
            String comment = item.comment;
            if (item instanceof EmptyAppPermissionViewModel) {
                vh.emptyText.setVisibility(View.VISIBLE);
                vh.emptyText.setText(comment);
                vh.permissionTitle.setVisibility(View.GONE);
                vh.permissionComment.setVisibility(View.GONE);
                vh.grantedText.setVisibility(View.GONE);
            }
            else
            {
                vh.emptyText.setVisibility(View.GONE);
                vh.permissionTitle.setVisibility(View.VISIBLE);
                vh.permissionComment.setVisibility(View.VISIBLE);
                vh.permissionTitle.setText(item.name);
                vh.permissionComment.setText(comment);
                if (item.appInfo != null && item.appInfo.checked)
                {
                    // Sensitive entries get the orange badge and normal ones the primary-colour
                    // badge. In both cases the background alpha is 25 out of 255, about 10%
                    // opacity, so the tinted fill stays faint behind the text.
                    if (item.isSensitive())
                    {
                        vh.grantedText.setTextColor(a_2.getColor((Context) activity, R.color.orange_main));
                        vh.grantedText.setBackground(a_2.getDrawable((Context) activity, R.drawable.bg_permission_granted_sensitive));
                        vh.grantedText.getBackground().setAlpha(25);
                    }
                    else
                    {
                        vh.grantedText.setTextColor(a_2.getColor((Context) activity, antivirus.security.clean.master.battery.ora.R.color.colorPrimary));
                        vh.grantedText.setBackground(a_2.getDrawable((Context) activity, R.drawable.bg_permission_detail_granted_normal));
                        vh.grantedText.getBackground().setAlpha(25);
                    }

                    vh.grantedText.setVisibility(View.VISIBLE);
                    vh.grantedText.setText(R.string.text_permission_granted);
                }
                else
                {
                    vh.grantedText.setVisibility(View.GONE);
                }
            }
        }
        // The bottom spacer shows only under a group's last child; in a three-entry group that is
        // childPosition 2, since 2 == 3 - 1. This check runs even when the item is null.
        if (childPosition == group.items.size() - 1)
        {
            vh.bottomSpace.setVisibility(View.VISIBLE);
        }
        else
        {
            vh.bottomSpace.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBindGroupViewHolder(SelectableViewHolder holder, int groupPosition, ExpandableGroup group)
    {
        GroupViewHolder vh = (GroupViewHolder)holder;
        // The first item decides the group's style. Groups built by buildGroups hold at least one
        // item, so this read has something to return.
        AppPermissionViewModel first = (AppPermissionViewModel)group.items.get(0);
        if (first instanceof EmptyAppPermissionViewModel) {
            vh.count.setText(String.valueOf(0));
        }
        int color;
        // isSensitive is also called on a placeholder, so for an empty group the placeholder
        // itself picks the icon, colour and title.
        boolean isSensitive = first.isSensitive();
        if (isSensitive)
        {
            vh.icon.setImageResource(R.drawable.ic_vector_permission_sensitive);
            color = a_2.getColor(this.activity, R.color.orange_main);
            vh.title.setText(this.activity.getResources().getString(R.string.title_sensitive_permissions));
        }
        else
        {
            vh.icon.setImageResource(R.drawable.ic_vector_permission_normal);
            color = a_2.getColor(this.activity, antivirus.security.clean.master.battery.ora.R.color.colorPrimary);
            vh.title.setText(this.activity.getResources().getString(R.string.title_normal_permission));
        }
        vh.title.setTextColor(color);
        vh.count.setTextColor(color);
        vh.arrow.setColorFilter(color);
        // A group holding only its placeholder shows 0 rather than its size of 1.
        if (first instanceof EmptyAppPermissionViewModel) {
            vh.count.setText(String.valueOf(0));
        } else {
            vh.count.setText(String.valueOf(group.items.size()));
        }
        // Any running arrow animation is cancelled first so a recycled view does not carry on an
        // old rotation over the angle set here. Open groups show the arrow at 180 degrees and
        // closed ones at 360.
        vh.arrow.animate().cancel();
        if (isGroupExpanded(groupPosition)) {
            vh.arrow.setRotation(180.0F);
        } else {
            vh.arrow.setRotation(360.0F);
        }
    }

    public static final class ChildViewHolder extends BaseViewHolder
    {
        public final TextView permissionComment;
        public final TextView permissionTitle;
        public final TextView emptyText;
        public final View bottomSpace;
        public final View rootView;
        public final TextView grantedText;

        public ChildViewHolder(View itemView)
        {
            super(itemView);
            this.permissionComment = itemView.findViewById(R.id.tv_permission_comment);
            this.permissionTitle = itemView.findViewById(antivirus.security.clean.master.battery.ora.R.id.tv_permission_title);
            this.emptyText = itemView.findViewById(antivirus.security.clean.master.battery.ora.R.id.tv_empty);
            this.grantedText = itemView.findViewById(R.id.tv_granted);
            this.rootView = itemView.findViewById(R.id.rootView);
            this.bottomSpace = itemView.findViewById(R.id.v_bottom_space);
        }
    }

    public static final class GroupViewHolder extends SelectableViewHolder
    {
        public final ImageView icon;
        public final TextView title;
        public final ImageView arrow;
        public final TextView count;

        public GroupViewHolder(View itemView)
        {
            super(itemView);
            this.icon = (ImageView)itemView.findViewById(R.id.iv_icon);
            this.title = (TextView)itemView.findViewById(R.id.tv_title);
            this.arrow = (ImageView)itemView.findViewById(R.id.iv_arrow);
            this.count = (TextView)itemView.findViewById(R.id.tv_count);
        }

        /**
         * Animates the arrow to 360 degrees over 300 ms, the angle onBindGroupViewHolder uses for
         * a closed group.
         */
        @Override
        public final void onChecked() {
            this.arrow.animate().rotation(360.0F).setDuration(300L).start();
        }

        /**
         * Animates the arrow to 180 degrees over 300 ms, the angle onBindGroupViewHolder uses for
         * an open group.
         */
        @Override
        public final void onUnchecked() {
            this.arrow.animate().rotation(180.0F).setDuration(300L).start();
        }
    }
}
