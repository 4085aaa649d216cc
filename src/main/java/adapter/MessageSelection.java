/*
 * Shows a grid of media files grouped by day, keeps track of which files the user has ticked, and
 * keeps a running byte total of those files. Ticks are stored per group in each JunkFileGroup's
 * selectedFiles. A cell's check mark reaches onStateChanged through the base adapter's listener
 * hook, which the constructor points at this adapter. A header's tri-state box goes to
 * setGroupSelected. Single ticks change totalSize by the file's size, while group ticks and
 * external changes recount it with recalculateTotalSize. Every change is pushed to selectListener
 * when one is set. A tap on a picture hands the whole group to the viewer screen through
 * DeepLinkRouter and opens that screen at the tapped file.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.HashSet;
import java.util.List;

import adapters.CheckableAdapter;
import antivirus.security.clean.master.battery.ora.R;
import app.viewability.ViewabilityListener;
import app.viewholder.CheckableViewHolder;
import app.viewholder.SelectableViewHolder;
import common.utils.DeepLinkRouter;
import junkmodel.JunkFileGroup;
import ora.lib.mireria.ui.view.MireRiaPartialCheckBox;
import ora.lib.whatsappcleaner.model.FileInfo;
import ora.lib.whatsappcleaner.ui.CheckableImageView;
import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerImageViewActivity;
import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerJunkMessageActivity;
import ui.expandable.ExpandableGroup;
import ui.expandable.ExpandableGroupWithState;
import ui.expandable.ExpandableListPosition;

/**
 * The WhatsApp cleaner's grid of images or videos, one header row per day (view type 2, the whole
 * row) and one cell per file. A cell's check mark ticks the file; a tap on the cell opens the
 * photo viewer on the day's files. totalSize is the size of all ticked files, reported to
 * {@link #selectListener} on every change.
 */
public final class MessageSelection extends CheckableAdapter implements ViewabilityListener<FileInfo> {
    /**
     * A value of 1 shows the play icon over every cell in bindChildViewHolder, and any other value
     * hides it.
     */
    public final int mediaType;
    /**
     * May be null, in which case notifySelection reports nothing. Because it is assigned after
     * construction, the constructor's own recount reaches no listener.
     */
    public WhatsAppCleanerJunkMessageActivity.GridSelectionListener selectListener;
    /**
     * Changed by the file's size on single ticks and recounted from scratch on group ticks, so it
     * always equals the sum over all selectedFiles sets.
     */
    public long totalSize;

    /**
     * Each entry of groups must be a JunkFileGroup, because every method here casts to that type.
     * Files that are already in selectedFiles count toward totalSize from the start.
     */
    public MessageSelection(List groups, int mediaType) {
        super(groups);
        this.mediaType = mediaType;
        // Makes cell check clicks arrive at onStateChanged below.
        viewabilityListener = this;
        setHasStableIds(true);
        recalculateTotalSize();
    }

    @Override
    public long getItemId(int flatPosition) {
        ExpandableListPosition pos = expandableHelper.getPosition(flatPosition);
        return pos.type == TYPE_GROUP ? ("group://" + pos.groupPos).hashCode()
                : ("child://" + pos.groupPos + "/" + pos.childPos).hashCode();
    }

    /** A false state (not ticked before the tap) ticks the file, a true one unticks it. */
    @Override
    public void onStateChanged(boolean checked, ExpandableGroupWithState groupWithState, int childPosition) {
        // A negative index means no child row, so the ticks and the total stay as they are.
        if (childPosition < 0) {
            return;
        }
        JunkFileGroup group = (JunkFileGroup) groupWithState;
        FileInfo fileInfo = group.files.get(childPosition);
        if (!checked) {
            // add and remove return false when the set already holds or lacks the file. This keeps
            // a repeated tick from counting twice: a 5,000-byte file ticked twice adds 5,000 only
            // once.
            if (group.selectedFiles.add(fileInfo)) {
                totalSize += fileInfo.size;
            }
        } else if (group.selectedFiles.remove(fileInfo)) {
            totalSize -= fileInfo.size;
        }
        // Redraws the group's header so its tri-state box follows the new count.
        notifyItemChanged(expandableHelper.getFlatPosition((ExpandableGroup) group));
        notifySelection();
    }

    /** Ticks or unticks every file of the group whose header is at flatPosition. */
    public void setGroupSelected(int flatPosition, boolean selected) {
        // Only a header position names a group. Any other position is ignored.
        ExpandableListPosition pos = expandableHelper.getPosition(flatPosition);
        if (pos.type != TYPE_GROUP) {
            return;
        }
        JunkFileGroup group = (JunkFileGroup) expandableHelper.groups.get(pos.groupPos);
        if (selected) {
            group.selectedFiles.addAll(group.files);
        } else {
            group.selectedFiles.clear();
        }
        // The count covers the header plus one row per file, for example 1 + 4 rows for a group of
        // 4 files.
        notifyItemRangeChanged(flatPosition, group.files.size() + 1);
        // A full recount is used because addAll can include files that were already ticked. With 1
        // of 4 files ticked, adding all 4 amounts to adding only 3.
        recalculateTotalSize();
    }

    public HashSet<FileInfo> getSelectedItems() {
        // Builds a new set on each call, merging every group's ticks. A file that sits in two
        // groups appears once.
        HashSet<FileInfo> selected = new HashSet<>();
        for (Object group : expandableHelper.groups) {
            selected.addAll(((JunkFileGroup) group).selectedFiles);
        }
        return selected;
    }

    /** Sums the ticked files again, e.g. after the photo viewer changed the ticks. */
    public void recalculateTotalSize() {
        long size = 0;
        for (Object group : expandableHelper.groups) {
            for (FileInfo fileInfo : ((JunkFileGroup) group).selectedFiles) {
                size += fileInfo.size;
            }
        }
        // Replaces the old total outright rather than adjusting it, so any drift from outside
        // changes disappears.
        totalSize = size;
        notifySelection();
    }

    private void notifySelection() {
        if (selectListener != null) {
            selectListener.onSizeSelected(totalSize);
        }
    }

    @Override
    public SelectableViewHolder createGroupViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_whatsapp_junk_header, parent, false));
    }

    @Override
    public CheckableViewHolder createChildViewHolder(ViewGroup parent) {
        return new ImageViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_whatsapp_junk_image, parent, false));
    }

    @Override
    public void bindGroupHeader(SelectableViewHolder holder, int groupPos, ExpandableGroup group) {
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
        JunkFileGroup junkFileGroup = (JunkFileGroup) group;
        // No divider is drawn above the first day.
        headerHolder.divider.setVisibility(groupPos == 0 ? View.GONE : View.VISIBLE);
        // Open groups point the arrow up at 180 degrees. Closed ones use 360, which looks the same
        // as 0.
        headerHolder.arrowView.setRotation(isExpanded(group) ? 180.0f : 360.0f);
        headerHolder.titleView.setText(junkFileGroup.title == null ? "" : junkFileGroup.title);
        // For 5 files: 0 ticked gives state 2, 5 ticked gives 1, and 3 ticked gives 3.
        int selected = junkFileGroup.selectedFiles.size();
        // 1 all ticked, 2 none, 3 some
        headerHolder.checkBox.setCheckState(selected == 0 ? 2 : selected >= junkFileGroup.files.size() ? 1 : 3);
    }

    @Override
    public void bindChildViewHolder(CheckableViewHolder holder, ExpandableGroupWithState group, int childPos) {
        ImageViewHolder imageHolder = (ImageViewHolder) holder;
        JunkFileGroup junkFileGroup = (JunkFileGroup) group;
        FileInfo fileInfo = junkFileGroup.files.get(childPos);
        // The picture is reloaded from the file path on every bind, so a reused cell drops the
        // previous file's image.
        Glide.with(imageHolder.imageView.getContext()).load(new File(fileInfo.path)).into(imageHolder.imageView);
        imageHolder.playView.setVisibility(mediaType == 1 ? View.VISIBLE : View.GONE);
        // The tick is read from selectedFiles on every bind, because recycled holders still carry
        // the old state.
        imageHolder.selectView.setChecked(junkFileGroup.selectedFiles.contains(fileInfo));
    }

    /** A day's header: the tick box ticks the whole day, a tap elsewhere opens or closes it. */
    public final class HeaderViewHolder extends SelectableViewHolder {
        public final ImageView arrowView;
        public final TextView titleView;
        public final View divider;
        public final MireRiaPartialCheckBox checkBox;

        public HeaderViewHolder(View view) {
            super(view);
            arrowView = view.findViewById(R.id.iv_arrow);
            titleView = view.findViewById(R.id.tv_title);
            divider = view.findViewById(R.id.v_divider);
            checkBox = view.findViewById(R.id.cb_select);
            // Only the box gets this listener. Taps elsewhere on the header reach the base
            // holder's handling through super.onClick.
            checkBox.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v == checkBox) {
                // Any state other than all ticked (1) ticks the whole day, so a partly ticked day
                // (3) becomes fully ticked. An all-ticked day becomes empty.
                setGroupSelected(getBindingAdapterPosition(), checkBox.getCheckState() != 1);
                return;
            }
            super.onClick(v);
        }
    }

    /** One file's cell. */
    public final class ImageViewHolder extends CheckableViewHolder {
        public final ImageView imageView;
        public final ImageView playView;
        public final CheckableImageView selectView;

        public ImageViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_image);
            playView = view.findViewById(R.id.iv_play);
            selectView = view.findViewById(R.id.iv_select);
            // Clicks on the check mark pass to the base holder, which reports the old state to
            // onStateChanged.
            selectView.setOnClickListener(this);
        }

        @Override
        public Checkable getCheckable() {
            // onCreateChildViewHolder stores this view as the holder's checkable.
            return selectView;
        }

        @Override
        public void onClick(View v) {
            if (v == selectView) {
                super.onClick(v);
                return;
            }
            int position = getBindingAdapterPosition();
            // A negative position means the holder is no longer bound, for example during a
            // removal animation.
            if (position < 0) {
                return;
            }
            ExpandableListPosition pos = expandableHelper.getPosition(position);
            if (pos.type == TYPE_GROUP) {
                return;
            }
            Context context = v.getContext();
            // The viewer reads the group back under this key and opens at init_position within it.
            DeepLinkRouter.getInstance().put(expandableHelper.groups.get(pos.groupPos),
                    "whatsapp_image_view://photo_group");
            Intent intent = new Intent(context, WhatsAppCleanerImageViewActivity.class);
            intent.putExtra("init_position", pos.childPos);
            // Starting for a result lets the calling activity recount ticks the viewer changed.
            // Other contexts need FLAG_ACTIVITY_NEW_TASK to start an activity at all.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, 0);
            } else {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }
}
