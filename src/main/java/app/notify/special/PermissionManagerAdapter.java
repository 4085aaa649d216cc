/*
 * Flat, filterable list adapter for the permission manager screen. The full list lives in allItems
 * and the shown subset in visibleItems. The Filter matches app names case-insensitively on
 * Filter's worker thread. publishResults then swaps visibleItems, refreshes the list and toggles
 * the fragment's empty view through viewCallback. Each row shows the app icon, the name and, when
 * sensitiveLevel is non-zero, a sensitive-permission count, and a tap goes through
 * LabelClickListener.
 */
package app.notify.special;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import callback.MraidHolder;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import permissions.model.PermissionItem;
import permissions.ui.PermissionFragment;

public final class PermissionManagerAdapter extends RecyclerView.Adapter implements Filterable
{
    /**
     * Rows currently shown. The list starts empty, so nothing appears until it is assigned or a
     * filter publishes, and each filter result replaces it with a different list object.
     */
    public ArrayList visibleItems = new ArrayList();
    /**
     * Unfiltered source list. An empty query publishes this very list, so visibleItems then shares
     * it rather than holding a copy.
     */
    public final ArrayList allItems = new ArrayList();
    /**
     * Link to the hosting PermissionFragment, read by publishResults and LabelClickListener. While
     * it is null, the empty view is left alone and row taps do nothing.
     */
    public MraidHolder viewCallback;
    public final Filter filter = new Filter()
    {
        // keeps the items whose name contains the query, ignoring case
        @Override
        public final Filter.FilterResults performFiltering(CharSequence constraint)
        {
            FilterResults filterResults = new FilterResults();
            ArrayList matches = new ArrayList();
            // A null or empty query keeps every item. Otherwise both sides are lower-cased first,
            // so the query "Ma" matches an app named "Camera".
            if (TextUtils.isEmpty(constraint))
            {
                filterResults.values = allItems;
                filterResults.count = allItems.size();
            }
            else
            {
                for (Object obj : allItems)
                {
                    PermissionItem item = (PermissionItem) obj;
                    if (item.appName.toLowerCase().contains(constraint.toString().toLowerCase())) {
                        matches.add(item);
                    }
                }
                filterResults.values = matches;
                filterResults.count = matches.size();
            }

            return filterResults;
        }

        @Override
        public final void publishResults(CharSequence constraint, Filter.FilterResults results)
        {
            // A zero count installs a fresh empty list instead of results.values.
            if (results.count <= 0)
            {
                visibleItems = new ArrayList();
            }
            else
            {
                visibleItems = (ArrayList)results.values;
            }
            notifyDataSetChanged();
            if (viewCallback != null)
            {
                // The fragment's empty view is visible exactly when no rows are left.
                boolean isEmpty = visibleItems.isEmpty();
                ((PermissionFragment)viewCallback.view).emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            }
        }
    };

    public PermissionManagerAdapter()
    {
        // Ids come from package-name hashes in getItemId, so an app keeps its row id as filtering
        // moves it around.
        setHasStableIds(true);
    }

    @Override
    public final Filter getFilter() {
        return this.filter;
    }

    @Override
    public final long getItemId(int position) {
        return ((PermissionItem)this.visibleItems.get(position)).packageName.hashCode();
    }

    @Override
    public final int getItemCount() {
        return this.visibleItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ItemViewHolder vh = (ItemViewHolder)holder;
        PermissionItem task = (PermissionItem)this.visibleItems.get(position);
        TextView title = vh.title;
        TextView comment = vh.comment;
        title.setText(task.appName);
        ImageView icon = vh.icon;
        Glide.with(icon.getContext()).load(task).into(icon);
        // Whether the count line shows is decided by sensitiveLevel, while the number printed
        // comes from sensitiveCount.
        if (task.sensitiveLevel == 0) {
            comment.setVisibility(View.GONE);
        } else {
            comment.setVisibility(View.VISIBLE);
            comment.setText(comment.getResources().getQuantityString(R.plurals.comment_sensitive_permission_count, ((PermissionItem)this.visibleItems.get(position)).sensitiveCount, ((PermissionItem)this.visibleItems.get(position)).sensitiveCount));
        }

        // A new listener on each bind ties the tap to the item this holder shows now.
        vh.itemView.setOnClickListener(new LabelClickListener(this, task));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = com.google.android.material.datepicker.c_2.b(parent, R.layout.list_item_permission_manager, parent, false);
        return new ItemViewHolder(itemView);
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder
    {
        public final ImageView icon;
        public final TextView comment;
        public final TextView title;

        public ItemViewHolder(View itemView)
        {
            super(itemView);
            this.title = (TextView)itemView.findViewById(R.id.tv_title);
            this.comment = (TextView)itemView.findViewById(R.id.tv_comment);
            this.icon = (ImageView)itemView.findViewById(R.id.iv_icon);
        }
    }
}
