/*
 * Shows a two-level list of junk groups and their items as one flat row sequence computed on the
 * fly. locate and getItemCount walk groupItems in the same way: one header row, plus the item rows
 * when the group's expanded flag is set. Check clicks go to a SelectionHelper that is created on
 * first use and shares selectedItems through getSelectedItems. The helper calls onSelectionChanged
 * back, which redraws everything and passes the selection to cacheSizeUpdater. Folding a group
 * only flips its flag and redraws, so the row count changes with no other bookkeeping.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import antivirus.security.clean.master.battery.ora.R;

import launcher.ScreenLauncher;
import model.JunkItem;
import ora.lib.mireria.ui.activity.AppCacheSizeUpdater;
import ora.lib.mireria.ui.activity.ScanJunkActivity;
import ora.lib.mireria.ui.view.MireRiaPartialCheckBox;
import scan.JunkGroup;
import selection.SelectionHelper;
import util.FileSizeFormatter;

/**
 * The junk cleaner's result list: one header row per junk category (title, size, a check box that
 * selects the whole group, tapped to fold or unfold) followed, when unfolded, by a row per junk
 * item. The selection lives in selectedItems; every change is passed to cacheSizeUpdater so the
 * clean button shows the selected size.
 */
public class MireRiaStore extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SelectionHelper.Host {
    /**
     * View type for a header row. It is also returned for positions past the end.
     */
    public static final int TYPE_GROUP = 1;
    public static final int TYPE_ITEM = 2;

    /**
     * Never null after setData, which turns a null argument into an empty list.
     */
    public List<JunkGroup> groupItems = new ArrayList<>();
    /**
     * Owned here; the helper reads and changes it through getSelectedItems.
     */
    public HashSet<JunkItem> selectedItems = new HashSet<>();
    /**
     * Built from the groupItems list of the moment by selection(), on the first bind that needs
     * it.
     */
    public SelectionHelper<JunkGroup> selectionHelper;
    /**
     * May be null. When it is, size updates and the usage-access dialog are skipped.
     */
    public AppCacheSizeUpdater cacheSizeUpdater;

    /** Replaces the groups; expand unfolds every group. */
    public void setData(List<JunkGroup> groups, boolean expand) {
        // Nothing is redrawn here, so the caller must notify the adapter afterwards.
        groupItems = groups != null ? groups : new ArrayList<>();
        for (JunkGroup group : groupItems) {
            group.expanded = expand;
        }
    }

    @Override
    public HashSet<JunkItem> getSelectedItems() {
        return selectedItems;
    }

    @Override
    public void onSelectionChanged() {
        // One toggle can change a group box and several item boxes, so every row is rebound.
        notifyDataSetChanged();
        if (cacheSizeUpdater != null) {
            cacheSizeUpdater.updateCleanSize(selectedItems);
        }
    }

    private SelectionHelper<JunkGroup> selection() {
        if (selectionHelper == null) {
            selectionHelper = new SelectionHelper<>(groupItems, this);
        }
        return selectionHelper;
    }

    /** The group (child -1) or the group and item at an adapter position. */
    private int[] locate(int position) {
        // Returns {group, child}, with child -1 for a header. Example: group A open with 2 items,
        // then group B closed. Position 0 gives {0,-1}, 1 gives {0,0}, 2 gives {0,1}, 3 gives
        // {1,-1}, and 4 gives {-1,-1}. Each call scans from the first group.
        int start = 0;
        for (int g = 0; g < groupItems.size(); g++) {
            JunkGroup group = groupItems.get(g);
            int rows = 1 + (group.expanded ? group.items.size() : 0);
            if (position < start + rows) {
                return new int[]{g, position - start - 1};
            }
            start += rows;
        }
        return new int[]{-1, -1};
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (JunkGroup group : groupItems) {
            // Uses the same row rule as locate. If the two rules differ, positions map to the
            // wrong rows.
            count += 1 + (group.expanded ? group.items.size() : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // A child index of -1 marks a header, and out-of-range positions land here too.
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_GROUP) {
            return new GroupViewHolder(inflater.inflate(R.layout.list_item_junk_group, parent, false));
        }
        return new ItemViewHolder(inflater.inflate(R.layout.list_item_junk_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] location = locate(position);
        if (location[0] < 0) {
            // A position beyond every group binds nothing.
            return;
        }
        final JunkGroup group = groupItems.get(location[0]);
        if (holder instanceof GroupViewHolder) {
            GroupViewHolder groupHolder = (GroupViewHolder) holder;
            groupHolder.titleText.setText(group.title);
            groupHolder.sizeText.setText(FileSizeFormatter.format(1, group.size));
            groupHolder.checkBox.setCheckState(selection().getGroupState(group));
            // Listeners are set again on each bind so they act on the group now shown in this
            // reused holder.
            groupHolder.checkBox.setOnClickListener(v -> selection().toggleGroup(group));
            groupHolder.arrowImage.setRotation(group.expanded ? 180f : 0f);
            groupHolder.itemView.setOnClickListener(v -> {
                // Flipping the flag changes getItemCount, so the whole list is redrawn.
                group.expanded = !group.expanded;
                notifyDataSetChanged();
            });
            // App caches of other apps are found only with usage access; the hint offers it.
            boolean askUsage = group.type == 0 && !ScreenLauncher.hasUsageAccess(holder.itemView.getContext());
            groupHolder.grantView.setVisibility(askUsage ? View.VISIBLE : View.GONE);
            groupHolder.grantView.setOnClickListener(v -> {
                // The dialog is shown on the activity held by the updater.
                if (cacheSizeUpdater != null) {
                    ScanJunkActivity.UsageAccessDialog.newInstance(false).showSafely(cacheSizeUpdater.activity, "AskForUsageAccessDialogFragment");
                }
            });
        } else {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // The child index counts within this group's items, not across the list.
            final JunkItem item = group.items.get(location[1]);
            itemHolder.titleText.setText(item.getTitle());
            itemHolder.pathText.setText(item.path);
            itemHolder.sizeText.setText(FileSizeFormatter.format(1, item.size.get()));
            itemHolder.checkBox.setChecked(selection().isSelected(item));
            // The box and the whole row share one toggle, so a tap anywhere on the row flips the
            // item.
            View.OnClickListener toggle = v -> selection().toggleItem(item);
            itemHolder.checkBox.setOnClickListener(toggle);
            itemHolder.itemView.setOnClickListener(toggle);
        }
    }

    public static final class GroupViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView sizeText;
        public final MireRiaPartialCheckBox checkBox;
        public final ImageView arrowImage;
        public final View grantView;

        public GroupViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            sizeText = itemView.findViewById(R.id.tv_size);
            checkBox = itemView.findViewById(R.id.cb_select);
            arrowImage = itemView.findViewById(R.id.iv_arrow);
            grantView = itemView.findViewById(R.id.tv_grant);
        }
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView pathText;
        public final TextView sizeText;
        public final MireRiaPartialCheckBox checkBox;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            pathText = itemView.findViewById(R.id.tv_path);
            sizeText = itemView.findViewById(R.id.tv_size);
            checkBox = itemView.findViewById(R.id.cb_select);
        }
    }
}
