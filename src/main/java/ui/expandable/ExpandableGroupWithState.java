/*
 * Abstract group that adds a per-item expandedItems array; subclasses allocate it and write single
 * entries through setItemExpanded.
 */
package ui.expandable;

import java.util.List;

public abstract class ExpandableGroupWithState<T> extends ExpandableGroup<T> {

    public boolean[] expandedItems;

    // This constructor is not usable and always fails.
    public ExpandableGroupWithState() {
        super(null, null);
        throw null;
    }

    public ExpandableGroupWithState(String title, List<T> items) {
        super(title, items);
    }

    public abstract void setItemExpanded(int position, boolean expanded);
}
