/*
 * Expandable list adapter that groups apps by permission label, where each PermissionGroup is one
 * label type with its apps as children. The list is handed to the base adapter at construction.
 * getItemId derives stable ids from the label type and package name. Binding fills group rows with
 * a count, title and label icon, and fills child rows with the app icon, name and sensitive count.
 * A real app row gets a PermissionClickListener that opens that app's permission screen; a
 * placeholder row gets no click handler.
 */
package app.notify.special;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import app.viewholder.BaseViewHolder;
import app.viewholder.SelectableViewHolder;

import com.bumptech.glide.Glide;

import java.util.List;

import permissions.model.EmptyPermissionItem;
import permissions.model.PermissionGroup;
import permissions.model.PermissionItem;

import ui.adapter.RecyclerAdapter;
import ui.expandable.ExpandableGroup;
import ui.expandable.ExpandableListPosition;

import x2.a_2;

public final class PermissionLabelAdapter extends RecyclerAdapter
{
    /**
     * items must hold PermissionGroup instances, because getItemId and both bind methods cast each
     * group to that type.
     */
    public PermissionLabelAdapter(List items)
    {
        super(items);
    }

    @Override
    public final long getItemId(int position)
    {
        ExpandableListPosition pos = this.expandableList.getUnflattenedPosition(position);
        PermissionGroup group = (PermissionGroup)this.expandableList.groups.get(pos.groupPos);
        int hashcode;
        // type 2 is a group row
        if (pos.type == 2)
        {
            hashcode = ("group://" + group.labelType).hashCode();
        }
        else
        {
            PermissionItem item = group.items.get(pos.childPos);
            hashcode = ("child://" + group.labelType + "/" + item.packageName).hashCode();
        }
        return hashcode;
    }

    @Override
    public final BaseViewHolder onCreateChildViewHolder(ViewGroup parent)
    {
        View view = com.google.android.material.datepicker.c_2.b(parent, R.layout.list_item_permission_label_sub, parent, false);
        return new ChildViewHolder(view);
    }

    @Override
    public final SelectableViewHolder onCreateGroupViewHolder(ViewGroup parent)
    {
        View view = com.google.android.material.datepicker.c_2.b(parent, R.layout.list_item_permission_label_group, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public final void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, ExpandableGroup group, int childPosition)
    {
        ChildViewHolder h = (ChildViewHolder)holder;
        PermissionGroup pg = (PermissionGroup)group;
        PermissionItem item = pg.items.get(childPosition);
        // A placeholder hides the arrow, title and comment, shows the empty text with a fixed
        // icon, and clears the click listener, since a recycled holder may still carry one from a
        // real app row.
        if (item instanceof EmptyPermissionItem) {
            h.arrow.setVisibility(View.GONE);
            h.title.setVisibility(View.GONE);
            h.comment.setVisibility(View.GONE);
            h.emptyComment.setVisibility(View.VISIBLE);
            h.icon.setImageResource(R.drawable.ic_vector_empty_app);
            h.itemView.setOnClickListener(null);
        } else {
            View arrow = h.arrow;
            ImageView icon = h.icon;
            TextView title = h.title;
            TextView comment = h.comment;
            arrow.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
            h.emptyComment.setVisibility(View.GONE);
            // Glide is given the PermissionItem itself as the model, not a URL or a resource id.
            Glide.with(icon.getContext()).load(item).into(icon);
            title.setText(item.appName);
            // The comment appears only when the app has sensitive permissions. The count is passed
            // twice to getQuantityString, once to choose the plural form and once as the format
            // argument, so 1 gives the singular text and 3 the plural.
            if (item.sensitiveCount > 0) {
                Resources resources = comment.getResources();
                int count = item.sensitiveCount;
                comment.setText(resources.getQuantityString(R.plurals.comment_sensitive_permission_count, count, count));
                comment.setVisibility(View.VISIBLE);
                comment.setTextColor(a_2.getColor(comment.getContext(), R.color.orange));
            } else {
                comment.setVisibility(View.GONE);
            }

            // A new listener on each bind ties the click to whichever item this holder shows now.
            h.itemView.setOnClickListener(new PermissionClickListener(h, item));

        }
    }

    @Override
    public final void onBindGroupViewHolder(SelectableViewHolder holder, int groupPosition, ExpandableGroup group)
    {
        GroupViewHolder h = (GroupViewHolder)holder;
        PermissionGroup pg = (PermissionGroup)group;
        // Only the first child is checked. A group whose first item is a placeholder shows a count
        // of 0; any other group shows its item count.
        PermissionItem perm = pg.items.get(0);

        if (perm instanceof EmptyPermissionItem) {
            h.count.setText(String.valueOf(0));
        } else {
            h.count.setText(String.valueOf(group.items.size()));
        }
        TextView title = h.title;
        View arrow = h.arrow;

        title.setText(group.title);
        ImageView icon = h.icon;
        int resId;
        // icon for each permission label type
        switch(pg.labelType) {
            case 0:
                resId = R.drawable.ic_vector_label_activity_recognition;
                break;
            case 1:
                resId = R.drawable.ic_vector_label_sensor;
                break;
            case 2:
                resId = R.drawable.ic_vector_label_calendar;
                break;
            case 3:
                resId = R.drawable.ic_vector_label_camera;
                break;
            case 4:
                resId = R.drawable.ic_vector_label_contacts;
                break;
            case 5:
                resId = R.drawable.ic_vector_label_locate;
                break;
            case 6:
                resId = R.drawable.ic_vector_label_phone;
                break;
            case 7:
                resId = R.drawable.ic_vector_label_query_all_package;
                break;
            case 8:
                resId = R.drawable.ic_vector_label_reboot;
                break;
            case 9:
                resId = R.drawable.ic_vector_label_record_audio;
                break;
            case 10:
                resId = R.drawable.ic_vector_label_sms;
                break;
            default:
                resId = -1;
                break;
        }

        // Label types outside 0 to 10 reach this call with resId set to -1.
        icon.setImageResource(resId);
        // Any running rotation is cancelled before the fixed angle is set: 180 degrees for an open
        // group, 360 for a closed one.
        arrow.animate().cancel();
        if (isGroupExpanded(groupPosition)) {
            arrow.setRotation(180.0F);
        } else {
            arrow.setRotation(360.0F);
        }

    }

    public static final class ChildViewHolder extends BaseViewHolder
    {
        public final TextView emptyComment;
        public final View arrow;
        public final ImageView icon;
        public final TextView comment;
        public final TextView title;

        public ChildViewHolder(View itemView)
        {
            super(itemView);
            this.comment = itemView.findViewById(R.id.tv_comment);
            this.title = itemView.findViewById(R.id.tv_title);
            this.icon = itemView.findViewById(R.id.iv_icon);
            this.emptyComment = itemView.findViewById(R.id.tv_empty_comment);
            this.arrow = itemView.findViewById(R.id.iv_arrow);
        }
    }

    public static final class GroupViewHolder extends SelectableViewHolder
    {
        public final ImageView icon;
        public final TextView title;
        public final View arrow;
        public final TextView count;

        public GroupViewHolder(View itemView)
        {
            super(itemView);
            this.title = (TextView)itemView.findViewById(R.id.tv_title);
            this.arrow = itemView.findViewById(R.id.iv_arrow);
            this.count = (TextView)itemView.findViewById(R.id.tv_count);
            this.icon = (ImageView)itemView.findViewById(R.id.iv_icon);
        }

        /**
         * Animates to 360 degrees over 300 ms, matching the bound angle of a closed group;
         * onUnchecked animates to the open angle of 180.
         */
        @Override
        public final void onChecked() {
            this.arrow.animate().rotation(360.0F).setDuration(300L).start();
        }

        @Override
        public final void onUnchecked() {
            this.arrow.animate().rotation(180.0F).setDuration(300L).start();
        }
    }
}
