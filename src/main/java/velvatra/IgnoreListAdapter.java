/*
 * Shows a filterable RecyclerView list of app packages, each with a button labelled with the
 * remove string. allItems holds the full list and filteredItems holds the rows on screen. The
 * Filter fills filteredItems and refreshes the view, so nothing appears until a filter pass or
 * other code assigns it. Binding and filtering both look up an app's display label the first time
 * it is needed and cache it on the item. Tapping a row's button passes that item to loadIgnoreList
 * on the presenter of the AntivirusIgnoreListMainActivity behind clickListener.
 */
package velvatra;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import callback.ItemClickCallback;

import com.bumptech.glide.Glide;
import com.google.android.material.datepicker.c_2;
import com.welvelix.common.ui.view.ThinkRecyclerView;

import util.AppParamsSource;

import app.id.AppPackageInfo;


import utils.PackageUtils;

import java.util.ArrayList;
import java.util.List;

import ora.lib.antivirus.ui.activity.AntivirusIgnoreListMainActivity;

public final class IgnoreListAdapter extends RecyclerView.Adapter<IgnoreListAdapter.IgnoreItemViewHolder>
        implements ThinkRecyclerView.EmptyCheckable, Filterable {
    /**
     * Only checked for null before a click is handled; the click reaches the presenter through its
     * host, which must be an AntivirusIgnoreListMainActivity.
     */
    public ItemClickCallback clickListener;
    /**
     * The full list the Filter searches; when it is null or empty, every filter pass publishes an
     * empty list.
     */
    public List<AppPackageInfo> allItems;

    /**
     * The rows currently shown, possibly the very same list object as allItems after an empty
     * query; null counts as zero rows.
     */
    public List<AppPackageInfo> filteredItems;

    public final AntivirusIgnoreListMainActivity activity;

    public IgnoreListAdapter(AntivirusIgnoreListMainActivity activity) {
        this.activity = activity;
        // Ids come from getItemId, so RecyclerView can keep rows matched to items across
        // notifyDataSetChanged.
        setHasStableIds(true);
    }

    @Override
    public final Filter getFilter() {
        return filter;
    }

    @Override
    public final boolean isEmpty() {
        return filteredItems == null || filteredItems.isEmpty();
    }

    @Override
    public final int getItemCount() {
        return (filteredItems == null) ? 0 : filteredItems.size();
    }

    @Override
    public final long getItemId(int position) {
        // The id is the item's hashCode, so it follows the item rather than its position when
        // filtering reorders or shrinks the list.
        return filteredItems.get(position).hashCode();
    }

    @NonNull
    @Override
    public final IgnoreItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = c_2.b(parent, R.layout.list_item_add_app, parent, false);
        return new IgnoreItemViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(@NonNull IgnoreItemViewHolder holder, int position) {
        AppPackageInfo item = filteredItems.get(position);

        View itemView = holder.itemView;
        Button addButton = holder.addButton;
        TextView labelView = holder.labelView;
        ImageView logoView = holder.logoView;

        Context context = itemView.getContext();

        String pkgName = item.packageName;
        // Installed apps get their real icon and label; for other packages only a placeholder icon
        // and the raw package name can be shown.
        if (PackageUtils.isAppInstalled(context, item.packageName)) {
            // The item itself is the Glide model, and the application context ties the request to
            // the app rather than to this activity.
            Glide.with(activity.getApplicationContext())
                    .load(item)
                    .into(logoView);
            // The label is looked up once and cached on the item, and the filter shares this
            // cache; label is only set when the lookup returns a non-empty string.
            if (item.fallbackLabel == null) {
                item.fallbackLabel = PackageUtils.getAppLabel(activity, pkgName);
                if (!TextUtils.isEmpty(item.fallbackLabel)) {
                    item.label = AppParamsSource.convert(item.fallbackLabel);
                }
            }
            labelView.setText(item.fallbackLabel);
        } else {
            Glide.with(activity.getApplicationContext())
                    .load(R.drawable.ic_vector_default_placeholder)
                    .into(logoView);
            labelView.setText(pkgName);
        }

        addButton.setText(R.string.remove);
    }

    public final class IgnoreItemViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        public final ImageView logoView;
        public final TextView labelView;
        public final Button addButton;

        public IgnoreItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.logoView = itemView.findViewById(R.id.iv_logo);
            this.labelView = itemView.findViewById(R.id.tv_label);
            this.addButton = itemView.findViewById(R.id.btn_add);
            this.addButton.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            // The position can be NO_POSITION (-1) during updates, or past the end after a filter
            // shrank the list; the bounds check covers both.
            final int position = getAdapterPosition();

            if (clickListener != null && position >= 0 && position < getItemCount()) {
                // Shadows the outer field with the same value; its host is cast to reach the
                // activity's presenter.
                ItemClickCallback clickListener = IgnoreListAdapter.this.clickListener;
                AppPackageInfo item = filteredItems.get(position);

                ((AntivirusIgnoreListMainActivity) clickListener.host).presenterHolder
                        .getPresenter()
                        .loadIgnoreList(item);
            }
        }
    }

    /**
     * Runs through getFilter(): performFiltering works on a worker thread and publishResults
     * applies the result on the main thread.
     */
    public final Filter filter = new Filter() {
        @Override
        public final FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();

            if (allItems == null || allItems.isEmpty()) {
                filterResults.values = null;
                filterResults.count = 0;
                return filterResults;
            }

            // An empty or null query publishes allItems itself, not a copy.
            if (TextUtils.isEmpty(constraint)) {
                filterResults.values = allItems;
                filterResults.count = allItems.size();
                return filterResults;
            }

            List<AppPackageInfo> resultList = new ArrayList<>();
            for (AppPackageInfo item : allItems) {
                AntivirusIgnoreListMainActivity activity = IgnoreListAdapter.this.activity;

                // Fills the same label cache as onBindViewHolder, here on the filter's worker
                // thread.
                if (item.fallbackLabel == null) {
                    item.fallbackLabel = PackageUtils.getAppLabel(activity, item.packageName);
                    if (!TextUtils.isEmpty(item.fallbackLabel)) {
                        item.label = AppParamsSource.convert(item.fallbackLabel);
                    }
                }
                String label = item.fallbackLabel;
                // Case-insensitive substring match on the cached label: query "cam" keeps an app
                // labelled "Camera", since both sides are lowercased. Items without a label never
                // match.
                if (TextUtils.isEmpty(label) || !label.toLowerCase().contains(constraint.toString().toLowerCase())) {
                    continue;
                }
                resultList.add(item);
            }
            filterResults.values = resultList;
            filterResults.count = resultList.size();
            return filterResults;
        }

        @Override
        public final void publishResults(CharSequence constraint, FilterResults results) {
            List<AppPackageInfo> resultList;
            // A zero count, which includes the null values published for an empty allItems, gives
            // a new empty list, so this never sets filteredItems to null.
            if (results.count <= 0) {
                resultList = new ArrayList<>();
            } else {
                resultList = (List<AppPackageInfo>) results.values;
            }
            filteredItems = resultList;
            notifyDataSetChanged();
        }
    };
}
