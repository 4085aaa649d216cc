/*
 * A titled group of child items for an expandable list. A null item list is replaced by a new
 * empty ArrayList, so items is never null, while a non-null list is kept as passed, not copied.
 */
package ui.expandable;

import java.util.ArrayList;
import java.util.List;

public class ExpandableGroup<T> {

    public final String title;
    public final List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        if (items != null) {
            this.items = items;
        } else {
            this.items = new ArrayList<>();
        }
    }

    @Override
    public final String toString() {
        return "ExpandableGroup{" +
                "title='" + title + '\'' +
                ", items=" + items +
                '}';
    }
}
