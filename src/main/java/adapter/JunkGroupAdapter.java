/*
 * Shows junk files as an expandable list of groups: each header has a tri-state checkbox and each
 * child row is one file with its own checkbox. A running size total of the selected files is kept
 * alongside. Selection lives in each group's selectedFiles set; setGroupSelected changes a whole
 * group from its header, and onStateChanged changes a single file. Both adjust totalSize
 * incrementally, while recalculateTotalSize rebuilds it from the sets. After each change the
 * affected rows are redrawn and the optional ListSelectionListener receives the new total;
 * file-row taps also go to that listener together with the adapter's mediaType.
 */
package adapter;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.ui.view.ThinkRecyclerView;

import java.util.HashSet;
import java.util.List;

import util.FileSizeFormatter;
import junkmodel.JunkFileGroup;
import adapters.CheckableAdapter;
import ui.expandable.ExpandableGroup;
import ui.expandable.ExpandableGroupWithState;
import ui.expandable.ExpandableListPosition;
import ora.lib.mireria.ui.view.MireRiaPartialCheckBox;
import ora.lib.whatsappcleaner.model.FileInfo;
import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerJunkMessageActivity;
import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerJunkMessageActivity.ListSelectionListener;
import app.viewability.ViewabilityListener;
import app.viewholder.CheckableViewHolder;
import app.viewholder.SelectableViewHolder;

public final class JunkGroupAdapter extends CheckableAdapter implements ViewabilityListener<FileInfo>,
        ThinkRecyclerView.EmptyCheckable {

    /**
     * Receives total updates and file taps. Every use checks it for null first, so the adapter
     * runs without one.
     */
    public ListSelectionListener listener;
    /**
     * Fixed for the adapter's lifetime. bindChildViewHolder uses it to pick the icon of every
     * child row, and it is passed back with each file tap.
     */
    public final int mediaType;
    /**
     * Sum of the sizes of every file in any group's selectedFiles. It stays correct only while
     * selection changes go through setGroupSelected or onStateChanged, or recalculateTotalSize is
     * called afterwards.
     */
    public long totalSize = 0;

    public JunkGroupAdapter(List<JunkFileGroup> groups, int mediaType) {
        super(groups);
        this.mediaType = mediaType;
        // The adapter is its own ViewabilityListener, so the inherited field points at the
        // callbacks implemented below.
        viewabilityListener = this;
        // Stable ids come from getItemId, which derives them from group and child positions.
        setHasStableIds(true);
        // Seeds totalSize from files already present in selectedFiles. Because listener is still
        // null here, this first total is not reported, and a listener set later hears nothing
        // until the next change or recalculation.
        recalculateTotalSize();
    }

    /**
     * Selects or clears every file in the group whose header sits at flatPosition, and does
     * nothing for a child row. Only files whose membership actually changes move totalSize: in a
     * group with files of size 10 and 20 where the 10 is already selected, selecting adds just 20.
     * Afterwards the group's file rows are redrawn and the listener receives the new total.
     */
    public static void setGroupSelected(JunkGroupAdapter adapter, int flatPosition,
            boolean selected) {
        ExpandableListPosition pos = adapter.expandableHelper.getPosition(flatPosition);
        // Type 2 marks a group header row.
        if (pos.type != 2) {
            return;
        }

        JunkFileGroup group = (JunkFileGroup) adapter.expandableHelper.groups.get(pos.groupPos);
        List<FileInfo> items = group.items;
        if (selected) {
            for (FileInfo item : items) {
                if (!group.selectedFiles.contains(item)) {
                    adapter.totalSize += item.size;
                }
            }
            group.selectedFiles.addAll(items);
        } else {
            for (FileInfo item : items) {
                if (group.selectedFiles.contains(item)) {
                    adapter.totalSize -= item.size;
                }
            }
            group.selectedFiles.removeAll(items);
        }

        // Child rows follow directly after their header, starting one past it and spanning
        // items.size() positions. For a header at 4 with three files, rows 5 to 7 are redrawn.
        int start = flatPosition + 1;
        adapter.notifyItemRangeChanged(start, items.size());
        ListSelectionListener listener = adapter.listener;
        if (listener != null) {
            listener.onSelectionChanged(adapter.totalSize);
        }
    }

    /**
     * Handles one file's checkbox: a checked value of false adds the file and its size, and true
     * removes them. A negative childPosition is ignored. The group's header row is redrawn
     * afterwards because its tri-state box depends on all of its children.
     */
    @Override
    public void onStateChanged(boolean checked, ExpandableGroupWithState groupWithState,
            int childPosition) {
        if (childPosition < 0) {
            return;
        }

        FileInfo fileInfo = (FileInfo) groupWithState.items.get(childPosition);
        HashSet<FileInfo> selectedFiles = ((JunkFileGroup) groupWithState).selectedFiles;
        if (!checked) {
            selectedFiles.add(fileInfo);
            totalSize += fileInfo.size;
        } else {
            selectedFiles.remove(fileInfo);
            totalSize -= fileInfo.size;
        }
        notifyItemChanged(expandableHelper.getFlatPosition(groupWithState));
        ListSelectionListener listener = this.listener;
        if (listener != null) {
            listener.onSelectionChanged(totalSize);
        }
    }

    @Override
    public long getItemId(int flatPosition) {
        ExpandableListPosition pos = expandableHelper.getPosition(flatPosition);
        return pos.type == 2 ? ("group://" + pos.groupPos).hashCode() :
                ("child://" + pos.groupPos + "/" + pos.childPos).hashCode();
    }

    /**
     * Counts as empty only when there are no groups; groups without files still make the list
     * non-empty.
     */
    @Override
    public boolean isEmpty() {
        return expandableHelper.getGroupCount() == 0;
    }

    /**
     * Binds a header: the divider is hidden above the first group, the arrow sits at 180 degrees
     * when the group is expanded and 360 when collapsed, and the checkbox reflects the children's
     * selection.
     */
    @Override
    public void bindGroupHeader(SelectableViewHolder holder, int groupPos,
            ExpandableGroup group) {
        JunkGroupViewHolder junkGroupViewHolder = (JunkGroupViewHolder) holder;
        JunkFileGroup junkFileGroups = (JunkFileGroup) group;
        if (groupPos == 0) {
            junkGroupViewHolder.divider.setVisibility(View.GONE);
        } else {
            junkGroupViewHolder.divider.setVisibility(View.VISIBLE);
        }

        if (isExpanded(group)) {
            junkGroupViewHolder.arrowView.setRotation(180.0f);
        } else {
            junkGroupViewHolder.arrowView.setRotation(360.0f);
        }

        if (TextUtils.isEmpty(junkFileGroups.title)) {
            junkGroupViewHolder.titleView.setText("");
        } else {
            junkGroupViewHolder.titleView.setText(junkFileGroups.title);
        }

        // Stops scanning once both a selected and an unselected file have been seen, since the
        // result is then known to be mixed. A group with no items keeps isAllChecked true and
        // shows state 1.
        boolean isAllChecked = true;
        boolean hasChecked = false;
        for (Object child : group.items) {
            FileInfo childItem = (FileInfo) child;
            if (!((JunkFileGroup) group).selectedFiles.contains(childItem)) {
                isAllChecked = false;
            } else {
                hasChecked = true;
            }

            if (!isAllChecked && hasChecked) {
                break;
            }
        }

        // Sets state 1 when every file is selected, 3 when some are, and 2 when none are. The
        // header's onClick reads these same values back.
        if (isAllChecked) {
            junkGroupViewHolder.checkBox.setCheckState(1);
        } else if (hasChecked) {
            junkGroupViewHolder.checkBox.setCheckState(3);
        } else {
            junkGroupViewHolder.checkBox.setCheckState(2);
        }
    }

    @Override
    public SelectableViewHolder createGroupViewHolder(
            ViewGroup parent) {
        return new JunkGroupViewHolder(com.google.android.material.datepicker.c_2.b(parent,
                R.layout.view_whatsapp_junk_header, parent, false));
    }

    /**
     * Binds one file row. The divider is hidden under the last child of the group.
     */
    @Override
    public void bindChildViewHolder(CheckableViewHolder holder,
            ExpandableGroupWithState group, int childPos) {
        JunkFileViewHolder junkChildViewHolder = (JunkFileViewHolder) holder;
        FileInfo childItem = (FileInfo) group.items.get(childPos);
        if (childPos == group.items.size() - 1) {
            junkChildViewHolder.divider.setVisibility(View.GONE);
        } else {
            junkChildViewHolder.divider.setVisibility(View.VISIBLE);
        }

        TextView titleView = junkChildViewHolder.titleView;
        MireRiaPartialCheckBox checkBox = junkChildViewHolder.checkBox;
        ImageView imageView = junkChildViewHolder.imageView;
        titleView.setText(childItem.title);
        junkChildViewHolder.sizeView
                .setText(FileSizeFormatter.formatSize(1, childItem.size));
        // Only media types 3, 5 and 4 set an icon. For any other value the image view keeps
        // whatever it showed before.
        if (mediaType == 3) {
            imageView.setImageResource(R.drawable.ic_vector_icon_voice);
        } else if (mediaType == 5) {
            imageView.setImageResource(R.drawable.ic_vector_doc_default);
        } else if (mediaType == 4) {
            imageView.setImageResource(R.drawable.ic_vector_doc_audio);
        }

        // Child checkboxes only ever get state 1 or 2; unlike headers, they have no mixed state.
        if (((JunkFileGroup) group).selectedFiles.contains(childItem)) {
            checkBox.setCheckState(1);
        } else {
            checkBox.setCheckState(2);
        }
    }

    @Override
    public CheckableViewHolder createChildViewHolder(
            ViewGroup parent) {
        View view = com.google.android.material.datepicker.c_2.b(parent,
                R.layout.list_item_whatsapp_junk_msg, parent, false);
        return new JunkFileViewHolder(view);
    }

    /**
     * Collects the union of every group's selectedFiles into a new set, so changing the result
     * does not touch the groups. A file present in two groups appears once.
     */
    public HashSet<FileInfo> getAllSelectedFiles() {
        HashSet<FileInfo> allSelectedFiles = new HashSet<>();
        for (ExpandableGroup<FileInfo> group : expandableHelper.groups) {
            allSelectedFiles.addAll(((JunkFileGroup) group).selectedFiles);
        }

        return allSelectedFiles;
    }

    /** Same as {@link #getAllSelectedFiles()}. */
    public HashSet<FileInfo> getSelectedItems() {
        return getAllSelectedFiles();
    }

    /**
     * Rebuilds totalSize from scratch by summing every selected file, then reports it to the
     * listener. Use it after selectedFiles has been changed outside the two selection methods
     * above.
     */
    public void recalculateTotalSize() {
        totalSize = 0;
        for (ExpandableGroup group : expandableHelper.groups) {
            for (FileInfo fileInfo : ((JunkFileGroup) group).selectedFiles) {
                totalSize += fileInfo.size;
            }
        }

        ListSelectionListener listener = this.listener;
        if (listener != null) {
            listener.onSelectionChanged(totalSize);
        }
    }

    /**
     * Holder for one file row. Checkbox taps go through the base class's click handling, taps
     * elsewhere on the row are forwarded to the listener, and long presses are only logged.
     */
    public final class JunkFileViewHolder extends CheckableViewHolder implements View.OnLongClickListener {

        public final MireRiaPartialCheckBox checkBox;
        public final View divider;
        public final ImageView imageView;
        public final TextView sizeView;
        public final TextView titleView;

        public JunkFileViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
            titleView = itemView.findViewById(R.id.tv_title);
            sizeView = itemView.findViewById(R.id.tv_size);
            checkBox = itemView.findViewById(R.id.pcb_state);
            itemView.setOnLongClickListener(this);
            itemView.setOnClickListener(this);
            checkBox.setOnClickListener(this);
            divider = itemView.findViewById(R.id.v_divider);
        }

        @Override
        public Checkable getCheckable() {
            return checkBox;
        }

        @Override
        public void onClick(View v) {
            // The checkbox and the row share this click handler, so the source view decides the
            // action.
            if (v == checkBox) {
                super.onClick(v);
                return;
            }

            if (v == itemView) {
                JunkGroupAdapter adapter = JunkGroupAdapter.this;
                if (adapter.listener == null) {
                    return;
                }

                ExpandableListPosition position = adapter.expandableHelper
                        .getPosition(getBindingAdapterPosition());
                // Only child rows resolve to a file through groupPos and childPos; header
                // positions are ignored.
                if (position.type != 2) {
                    List<FileInfo> items = adapter.expandableHelper
                            .groups.get(position.groupPos).items;
                    adapter.listener.onClickItem(adapter.mediaType,
                            items.get(position.childPos));
                }
            }
        }

        @Override
        public boolean onLongClick(View v) {
            JunkGroupAdapter adapter = JunkGroupAdapter.this;
            if (adapter.listener == null) {
                return false;
            }

            ExpandableListPosition position = adapter.expandableHelper
                    .getPosition(getBindingAdapterPosition());
            if (position.type != 2) {
                List<FileInfo> items = adapter.expandableHelper
                        .groups.get(position.groupPos).items;
                FileInfo fileInfo = items.get(position.childPos);
                WhatsAppCleanerJunkMessageActivity.LOGGER.d("==> onLongClickItem");
            }
            // Returning false leaves the long press unconsumed.
            return false;
        }
    }

    /**
     * Holder for a group header. Its checkbox selects or clears the whole group, and its arrow
     * animates between the two rotations bindGroupHeader uses.
     */
    public final class JunkGroupViewHolder extends SelectableViewHolder {

        public final ImageView arrowView;
        public final MireRiaPartialCheckBox checkBox;
        public final View divider;
        public final TextView titleView;

        public JunkGroupViewHolder(View view) {
            super(view);
            arrowView = view.findViewById(R.id.iv_arrow);
            titleView = view.findViewById(R.id.tv_title);
            divider = view.findViewById(R.id.v_divider);
            checkBox = view.findViewById(R.id.cb_select);
            checkBox.setOnClickListener(this);
        }

        /**
         * Turns the arrow from 180 to 360 degrees over 300 ms, ending at the rotation
         * bindGroupHeader gives a collapsed group. onUnchecked runs the reverse and ends at the
         * expanded rotation.
         */
        @Override
        public void onChecked() {
            ObjectAnimator animator = ObjectAnimator
                    .ofFloat(arrowView, View.ROTATION, 180.0f, 360.0f);
            animator.setDuration(300);
            animator.start();
        }

        @Override
        public void onUnchecked() {
            ObjectAnimator animator = ObjectAnimator
                    .ofFloat(arrowView, View.ROTATION, 360.0f, 180.0f);
            animator.setDuration(300);
            animator.start();
        }

        /**
         * A tap on the header checkbox in any state other than 3 or 2, such as 1 (all selected),
         * clears the group. From 3 (mixed) or 2 (none) it selects every file, so a mixed group
         * becomes fully selected. Other clicks on the header go to the base class.
         */
        @Override
        public void onClick(View v) {
            if (v == checkBox) {
                int state = checkBox.getCheckState();
                JunkGroupAdapter adapter = JunkGroupAdapter.this;
                if (state != 3 && state != 2) {
                    checkBox.setCheckState(2);
                    setGroupSelected(adapter, getBindingAdapterPosition(), false);
                } else {
                    checkBox.setCheckState(1);
                    setGroupSelected(adapter, getBindingAdapterPosition(), true);
                }
            } else {
                super.onClick(v);
            }
        }
    }
}
