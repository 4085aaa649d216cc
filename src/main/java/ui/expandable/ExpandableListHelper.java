/*
 * Maps between group/child pairs and positions in a flattened list, where each group is a header
 * row followed by its items when expanded. One flag per group is kept in expanded, sized once from
 * the group list at construction, so group indexes beyond that original count fall outside the
 * flag array. Every lookup walks the groups from the start, recomputing sizes from the flags and
 * the current item lists. Positions are returned as pooled ExpandableListPosition objects.
 */
package ui.expandable;

import java.util.List;

public final class ExpandableListHelper<T> {

    public final List<? extends ExpandableGroup<T>> expandedFlags;
    // Keep flag of expanded status of groups
    public final boolean[] expanded;
    /** The same list as {@link #expandedFlags}, and the same flags as {@link #expanded}. */
    public final List<ExpandableGroup> groups;
    public final boolean[] groupChecked;

    public ExpandableListHelper(List<? extends ExpandableGroup<T>> expandedFlags, boolean defaultExpanded) {
        this.expandedFlags = expandedFlags;
        // Unchecked raw cast: the same list object seen with a raw element type, not a copy.
        this.groups = (List<ExpandableGroup>) (List) expandedFlags;

        // Initialize group expanded status
        expanded = new boolean[expandedFlags.size()];
        for (int i = 0; i < expandedFlags.size(); i++) {
            expanded[i] = defaultExpanded;
        }
        // groupChecked is the same array object as expanded, so a flag written through either name
        // is seen through both.
        groupChecked = expanded;
    }

    /**
     * With group 0 expanded holding 3 items and group 1 collapsed, group 1 starts at 4 (1 header +
     * 3 items) and group 2 at 5.
     */
    public final int getFlatPositionForGroup(int groupPos) {
        int flatPos = 0;
        for (int i = 0; i < groupPos; i++) {
            flatPos += getVisibleGroupSize(i);
        }
        return flatPos;
    }

    /**
     * indexOf gives -1 for a group not in the list; the loop then adds nothing and 0 is returned,
     * as for the first group.
     */
    public final int getFlatPositionOfGroup(ExpandableGroup<T> group) {
        return getFlatPositionForGroup(this.expandedFlags.indexOf(group));
    }

    /**
     * The flat position is reduced by each group's visible size until it falls inside one. A
     * remainder of 0 is that group's header; a smaller remainder is child remainder - 1. With the
     * sizes above, 2 is child 1 of group 0, 4 is the header of group 1, and 5 or more reaches the
     * exception.
     */
    public final ExpandableListPosition getExpandableListPosition(int flatPosition) {
        int listPosition = flatPosition;
        int expandedFlagsCount = expandedFlags.size();
        for (int groupPosition = 0; groupPosition < expandedFlagsCount; groupPosition++) {
            int visibleGroupSize = getVisibleGroupSize(groupPosition);
            if (listPosition == 0) {
                ExpandableListPosition expandablePosition = ExpandableListPosition.obtain();
                // 2 marks a group header
                expandablePosition.type = 2;
                expandablePosition.groupPos = groupPosition;
                expandablePosition.childPos = -1;
                expandablePosition.flatListPos = flatPosition;
                return expandablePosition;
            } else if (listPosition < visibleGroupSize) {
                int childPosition = listPosition - 1;
                ExpandableListPosition expandablePosition = ExpandableListPosition.obtain();
                // 1 marks a child item
                expandablePosition.type = 1;
                expandablePosition.groupPos = groupPosition;
                expandablePosition.childPos = childPosition;
                expandablePosition.flatListPos = flatPosition;
                return expandablePosition;
            } else {
                listPosition -= visibleGroupSize;
            }
        }

        throw new RuntimeException("Unknown state, flatPosition: " + flatPosition +
                ", groupSize: " + expandedFlags.size() +
                ", visibleItemCount: " + getVisibleItemCount());
    }

    public final int getVisibleItemCount() {
        int groupCount = this.expandedFlags.size();
        int itemCount = 0;
        for (int i = 0; i < groupCount; i++) {
            itemCount += getVisibleGroupSize(i);
        }
        return itemCount;
    }

    /**
     * groupPos must be a valid index into both the flag array and the group list.
     */
    public final int getVisibleGroupSize(int groupPos) {
        // If group is not expanded, return 1 since only the group header title will be only shown in the list
        if (!this.expanded[groupPos]) {
            return 1;
        }

        // If group is expanded return group + expanded children
        return 1 + (this.expandedFlags.get(groupPos)).items.size();
    }

    /** Same as {@link #getExpandableListPosition(int)}. */
    public final ExpandableListPosition getUnflattenedPosition(int flatPosition) {
        return getExpandableListPosition(flatPosition);
    }

    /** Same as {@link #getExpandableListPosition(int)}. */
    public final ExpandableListPosition getPosition(int flatPosition) {
        return getExpandableListPosition(flatPosition);
    }

    /** Same as {@link #getFlatPositionForGroup(int)}. */
    public final int getFlattenedGroupIndex(int groupPos) {
        return getFlatPositionForGroup(groupPos);
    }

    /** Same as {@link #getFlatPositionOfGroup(ExpandableGroup)}. */
    public final int getFlatPosition(ExpandableGroup<T> group) {
        return getFlatPositionOfGroup(group);
    }

    public final int getGroupCount() {
        return expandedFlags.size();
    }
}
