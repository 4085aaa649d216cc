/*
 * A group that allocates one expand flag per item, all starting false, and sets a single flag in
 * setItemExpanded.
 */
package ui.expandable;

import java.util.List;

public class ExpandableGroupWithItems<T> extends ExpandableGroupWithState<T> {

    public ExpandableGroupWithItems(String title, List<T> items) {
        super(title, items);
        expandedItems = new boolean[items.size()];
        int size = items.size();
        for (int i = 0; i < size; i++) {
            expandedItems[i] = false;
        }
    }

    @Override
    public final void setItemExpanded(int position, boolean expand) {
        // position must lie in 0..size-1, or the array write throws.
        expandedItems[position] = expand ? true : false;
    }
}
