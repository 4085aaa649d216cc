package adapters;

import androidx.recyclerview.widget.RecyclerView;

import ui.expandable.ExpandableListHelper;
import ui.expandable.ExpandableListPosition;

/**
 * Opens (check) and closes (uncheck) the group of a list position, and tells the adapter which
 * rows changed: the header row, and the child rows that appear or go.
 */
public final class ExpandCollapseController {
    public final ExpandableListHelper<?> list;
    public final RecyclerView.Adapter<?> adapter;

    public ExpandCollapseController(ExpandableListHelper<?> list, RecyclerView.Adapter<?> adapter) {
        this.list = list;
        this.adapter = adapter;
    }

    /** Opens the group; its children appear below its header. */
    public void check(ExpandableListPosition position) {
        int groupPos = position.groupPos;
        list.expanded[groupPos] = true;
        int headerPos = list.getFlatPositionForGroup(groupPos);
        adapter.notifyItemChanged(headerPos);
        int childCount = list.getVisibleGroupSize(groupPos) - 1;
        if (childCount > 0) {
            adapter.notifyItemRangeInserted(headerPos + 1, childCount);
        }
    }

    /** Closes the group; its children go, its header stays. */
    public void uncheck(ExpandableListPosition position) {
        int groupPos = position.groupPos;
        int childCount = list.getVisibleGroupSize(groupPos) - 1;
        list.expanded[groupPos] = false;
        int headerPos = list.getFlatPositionForGroup(groupPos);
        adapter.notifyItemChanged(headerPos);
        if (childCount > 0) {
            adapter.notifyItemRangeRemoved(headerPos + 1, childCount);
        }
    }
}
