/*
 * Shows groups of similar photos as an expandable grid. Each group header shows the group's latest
 * date and a remove button, and each child shows a photo with a selection checkbox, a best-photo
 * flag and optional debug text. The selection lives in each PhotoGroup's uniqueItems set. The
 * adapter keeps selectedCount and selectedSize as running totals of those sets and pushes them to
 * the activity's clean button through activityHolder. The totals are rebuilt in full by
 * updateSelectionStats and adjusted one item at a time by checkbox taps, so the two paths must
 * agree.
 */
package app.alvavel.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import app.photo.group.MediaItem;
import app.photo.group.PhotoGroup;

import callbacks.IndexedCallback;

import com.bumptech.glide.m_2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import ora.lib.common.ui.view.ImageCheckBox;
import ora.lib.alvavel.ui.activity.AlvaVelMainActivity;
import ora.lib.alvavel.ui.activity.AlvaVelMainActivity.ActivityHolder;
import ora.lib.alvavel.ui.activity.AlvaVelMainActivity.ConfirmCleanDialogFragment;

import utils.DensityUtils;
import util.FileSizeFormatter;

import fileutil.PathUtils;

import ui.media.PhotoViewFragment;

import expandable.ExpandableAdapter;

public final class AlvaVelAdapter extends ExpandableAdapter {
    /**
     * Link to the hosting activity. While it is null, button updates, the group confirm dialog and
     * the photo viewer are all skipped.
     */
    public ActivityHolder activityHolder;
    /**
     * When set, hides the checkboxes and the remove button, ignores taps on photos and stops
     * setGroups from computing totals.
     */
    public boolean hideCheckBox;
    /**
     * Number of selected items. updateSelectionStats rebuilds it and checkbox taps adjust it by
     * one.
     */
    public int selectedCount;
    /**
     * Sum of the size values of the selected items, kept in step with selectedCount.
     */
    public long selectedSize;

    @Override
    public final void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupIndex, int childIndex) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        PhotoGroup photoGroup = (PhotoGroup) getGroup(groupIndex);
        MediaItem mediaItem = (MediaItem) photoGroup.items.get(childIndex);
        ImageView imageView = photoViewHolder.bestFlagView;
        ((m_2) com.bumptech.glide.c_2.d(photoViewHolder.photoView.getContext()).n(mediaItem.file).t(new BitmapDrawable(photoViewHolder.photoView.getResources(), mediaItem.thumbnail))).N(photoViewHolder.photoView);
        // With checkboxes shown, the box mirrors whether this item is in the group's uniqueItems.
        // Every change to that set is followed by a full rebind, which keeps the boxes in sync.
        if (hideCheckBox) {
            photoViewHolder.checkBox.setVisibility(View.GONE);
        } else {
            photoViewHolder.checkBox.setChecked(photoGroup.uniqueItems.contains(mediaItem));
            photoViewHolder.checkBox.setVisibility(View.VISIBLE);
        }

        // This is an identity comparison: only the exact object returned by getBestItem gets the
        // flag.
        if (photoGroup.getBestItem() == mediaItem) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }

        // The debug label is only filled when debug info is switched on in the preferences
        SharedPreferences sharedPreferences = photoViewHolder.debugView.getContext().getSharedPreferences("similar_photo", Context.MODE_PRIVATE);
        // A null preferences object counts as debug info switched off.
        if (sharedPreferences != null ? sharedPreferences.getBoolean("show_debug_info", false) : false) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd HH:mm:ss", Locale.US);
            // The date is printed only for a positive dateAdded. Zero or a negative value prints
            // the word null instead of the epoch.
            photoViewHolder.debugView.setText("Dist: " + mediaItem.orientation + "\nClarify: " + mediaItem.groupId + "\nSize: " + FileSizeFormatter.formatSize(1, mediaItem.size) + "\nDateTime: " + (mediaItem.dateAdded > 0 ? simpleDateFormat.format(new Date(mediaItem.dateAdded)) : "null"));
            photoViewHolder.debugView.setVisibility(View.VISIBLE);
        } else {
            photoViewHolder.debugView.setVisibility(View.GONE);
        }
    }

    /**
     * Ids follow the data rather than the position. A negative childIndex marks a group header,
     * which takes the hash of the group key. A photo takes the hash of its file's absolute path.
     */
    @Override
    public final long getItemId(int position) {
        ChildPosition childPosition = ExpandableUtil.resolvePosition(position, this.groups);
        PhotoGroup photoGroup = (PhotoGroup) getGroup(childPosition.groupIndex);
        int childIndex = childPosition.childIndex;
        if (childIndex < 0) {
            return photoGroup.key.hashCode();
        }
        return ((MediaItem) photoGroup.items.get(childIndex)).file.getAbsolutePath().hashCode();
    }

    /**
     * With hideCheckBox set, the remove button is hidden and binding ends early.
     */
    @Override
    public final void onBindGroupViewHolder(RecyclerView.ViewHolder viewHolder, int groupIndex) {
        GroupViewHolder groupViewHolder = (GroupViewHolder) viewHolder;
        TextView textView = groupViewHolder.titleView;
        PhotoGroup photoGroup = (PhotoGroup) getGroup(groupIndex);
        // The header shows only the group's latest date in the locale's short form.
        DateFormat dateTimeInstance = DateFormat.getDateInstance(DateFormat.SHORT);
        View button = groupViewHolder.removeButton;
        textView.setText(dateTimeInstance.format(new Date(photoGroup.getLatestDate())));
        if (hideCheckBox) {
            button.setVisibility(View.GONE);
            return;
        }
        try {
            button.setVisibility(View.VISIBLE);
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * Inflates the grid photo cell. PhotoViewHolder wires its own click handling in its
     * constructor.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup viewGroup) {
        View db = com.google.android.material.datepicker.c_2.b(viewGroup, R.layout.grid_item_similar_photo, viewGroup, false);
        return new PhotoViewHolder(db);
    }

    /**
     * Inflates the group header row. GroupViewHolder wires the remove button.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup viewGroup) {
        View db = com.google.android.material.datepicker.c_2.b(viewGroup, R.layout.list_item_similar_photo_group, viewGroup, false);
        return new GroupViewHolder(db);
    }

    /**
     * Gathers every group's selection into one set, so an item selected in two groups appears
     * once. For example, groups selecting {a,b} and {b,c} give {a,b,c}.
     */
    public final HashSet getSelectedPhotos() {
        HashSet hashSet = new HashSet();
        int size = this.groups.size();
        for (int i = 0; i < size; i++) {
            PhotoGroup photoGroup = (PhotoGroup) getGroup(i);
            hashSet.addAll(photoGroup.uniqueItems);
        }
        return hashSet;
    }

    /**
     * Rebuilds both totals from scratch by walking each group's uniqueItems, then refreshes the
     * button. For example, one group selecting 1 MB and 2 MB items and another selecting a 3 MB
     * item end with count 3 and size 6 MB. The count sums the set sizes per group, unlike
     * getSelectedPhotos.
     */
    public final void updateSelectionStats() {
        this.selectedCount = 0;
        this.selectedSize = 0L;
        int size = this.groups.size();
        for (int i = 0; i < size; i++) {
            PhotoGroup photoGroup = (PhotoGroup) getGroup(i);
            for (MediaItem mediaItem : photoGroup.uniqueItems) {
                this.selectedSize += mediaItem.size;
            }

            this.selectedCount = (this.selectedCount + photoGroup.uniqueItems.size());
        }

        this.updateCleanButton();
    }

    /**
     * Pushes the current totals to the activity's clean button and does nothing until
     * activityHolder is set.
     */
    public final void updateCleanButton() {
        ActivityHolder holder = this.activityHolder;
        if (holder != null) {
            int count = this.selectedCount;
            long size = this.selectedSize;
            AlvaVelMainActivity activity = holder.activity;
            // With nothing selected, the button returns to the plain label and is disabled, and
            // the keep-best toggle is switched off.
            if (count <= 0) {
                activity.cleanButton.setText(R.string.clean);
                activity.cleanButton.setEnabled(false);
                activity.keepBestToggle.turnOff(true);
                return;
            }
            // The label is filled with the count and the size formatted by FileSizeFormatter, for
            // example 3 and 6 MB.
            activity.cleanButton.setText(activity.getString(R.string.btn_clean_similar_photos, count, FileSizeFormatter.formatSize(1, size)));
            activity.cleanButton.setEnabled(true);
        }
    }

    /**
     * Replaces any earlier selection with every item of each group except its best one. A group of
     * 4 photos ends with 3 selected.
     */
    public final void selectAllExceptBest() {
        int size = this.groups.size();
        for (int i = 0; i < size; i++) {
            PhotoGroup photoGroup = (PhotoGroup) getGroup(i);
            photoGroup.uniqueItems.clear();
            photoGroup.uniqueItems.addAll(photoGroup.items);
            MediaItem best = photoGroup.getBestItem();
            photoGroup.uniqueItems.remove(best);
        }

        // The rebind runs first so the checkboxes show the new sets, then the totals and the
        // button are recomputed.
        notifyDataSetChanged();
        updateSelectionStats();
    }

    /**
     * Totals are computed only when checkboxes are shown. In hidden mode selectedCount and
     * selectedSize keep their previous values.
     */
    public final void setGroups(List<PhotoGroup> list) {
        this.setData(list);
        notifyDataSetChanged();
        if (!this.hideCheckBox) {
            this.updateSelectionStats();
        }
    }

    /**
     * Header holder. Its only click target is the remove-selected button.
     */
    public final class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView titleView;
        public final View removeButton;

        public GroupViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            removeButton = view.findViewById(R.id.btn_remove_selected);
            removeButton.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // The click-time adapter position is mapped back to a group. An empty selection or a
            // missing activityHolder produces no dialog.
            if (view == this.removeButton) {
                int position = this.getBindingAdapterPosition();
                AlvaVelAdapter adapter = AlvaVelAdapter.this;
                ChildPosition childPosition = ExpandableUtil.resolvePosition(position, adapter.groups);
                PhotoGroup group = (PhotoGroup) adapter.getGroup(childPosition.groupIndex);
                if (group != null) {
                    ActivityHolder holder = adapter.activityHolder;
                    if (holder != null) {
                        int groupPosition = childPosition.groupIndex;
                        if (!group.uniqueItems.isEmpty()) {
                            Set<MediaItem> items = group.uniqueItems;
                            // Sums the group's selected sizes for the dialog. For example, three 2
                            // MB photos give count 3 and size 6 MB, passed along with the group
                            // index.
                            long size = 0L;
                            for (MediaItem mediaItem : items) {
                                size += mediaItem.size;
                            }

                            int count = items.size();
                            ConfirmCleanDialogFragment fragment = new ConfirmCleanDialogFragment();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("clean_group", true);
                            bundle.putInt("group_position", groupPosition);
                            bundle.putInt("count", count);
                            bundle.putLong("size", size);
                            fragment.setArguments(bundle);
                            fragment.showSafely(holder.activity, "ConfirmCleanPhotosDialogFragment");
                        }
                    }
                }
            }
        }
    }

    /**
     * Photo cell holder. The checkbox and the whole cell are both click targets, and onClick tells
     * them apart by the view.
     */
    public final class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView photoView;
        public final ImageCheckBox checkBox;
        public final ImageView bestFlagView;
        public final TextView debugView;

        public PhotoViewHolder(View view) {
            super(view);
            photoView = (ImageView) view.findViewById(R.id.iv_photo);
            this.checkBox = (ImageCheckBox) view.findViewById(R.id.cb_select);
            this.bestFlagView = (ImageView) view.findViewById(R.id.iv_flag_best);
            this.debugView = (TextView) view.findViewById(R.id.tv_debug);
            // Widens the checkbox touch area by 10 dp, converted to pixels, so the small box is
            // easier to hit.
            PathUtils.expandTouchArea(DensityUtils.dpToPx(10.0F), this.checkBox);
            this.checkBox.setOnClickListener(this);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            AlvaVelAdapter adapter = AlvaVelAdapter.this;
            List<PhotoGroup> list = adapter.groups;
            if (view == this.checkBox) {
                // The position is resolved at click time because positions shift as groups change.
                ChildPosition position = ExpandableUtil.resolvePosition(this.getBindingAdapterPosition(), list);
                PhotoGroup photoGroup = (PhotoGroup) adapter.getGroup(position.groupIndex);
                if (photoGroup != null) {
                    // A negative childIndex (a header) or an index past the group's end is
                    // ignored.
                    if (position.childIndex >= 0 && position.childIndex < photoGroup.items.size()) {
                        MediaItem mediaItem = (MediaItem) photoGroup.items.get(position.childIndex);
                        // Toggles the item and adjusts the totals by this one item instead of
                        // recomputing, so they must already match the sets. For example,
                        // unchecking a 2 MB photo from count 3 and 6 MB leaves count 2 and 4 MB.
                        if (photoGroup.uniqueItems.contains(mediaItem)) {
                            photoGroup.uniqueItems.remove(mediaItem);
                            adapter.selectedCount -= 1;
                            adapter.selectedSize -= mediaItem.size;
                        } else {
                            photoGroup.uniqueItems.add(mediaItem);
                            adapter.selectedCount += 1;
                            adapter.selectedSize += mediaItem.size;
                        }

                        // Redraws so the checkbox shows its new state, then relabels the button
                        // from the adjusted totals.
                        adapter.notifyDataSetChanged();
                        adapter.updateCleanButton();
                    }
                }
            } else {
                int position = this.getBindingAdapterPosition();
                // In hidden-checkbox mode a tap on the cell does nothing.
                if (adapter.hideCheckBox) {
                    return;
                }

                ChildPosition childPosition = ExpandableUtil.resolvePosition(position, list);
                PhotoGroup group = (PhotoGroup) adapter.getGroup(childPosition.groupIndex);
                if (group != null) {
                    if (childPosition.childIndex >= 0 && childPosition.childIndex < group.items.size()) {
                        MediaItem mediaItem = (MediaItem) group.items.get(childPosition.childIndex);
                        ActivityHolder holder = adapter.activityHolder;
                        if (holder != null) {
                            int childIndex = childPosition.childIndex;
                            AlvaVelMainActivity activity = holder.activity;
                            // The activity's photoDataSet is set to this group before
                            // PhotoViewFragment.show is given the tapped index.
                            activity.photoDataSet = group;
                            PhotoViewFragment.show(activity, childIndex, new IndexedCallback(holder, 4));
                        }
                    }
                }
            }
        }
    }
}
