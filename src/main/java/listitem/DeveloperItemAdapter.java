/*
 * Holds the ordered rows a ThinkList shows and tells that list to redraw; the list reads rows by
 * position through getCount and getItem.
 */
package listitem;

import java.util.ArrayList;
import java.util.List;

import com.welvelix.common.ui.thinklist.ThinkList;

/**
 * The rows of a {@link ThinkList}, in order. A change to {@link #items} shows after
 * {@link #notifyDataSetChanged()}.
 */
public class DeveloperItemAdapter {

    public final ArrayList<DeveloperItem> items = new ArrayList<>();
    /**
     * Null until a ThinkList takes this adapter; before that, notifyDataSetChanged does nothing.
     */
    public ThinkList list;

    public DeveloperItemAdapter(List<? extends DeveloperItem> items) {
        // The given rows are copied into items, so later changes to the caller's list don't show
        // here; null starts with no rows.
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public int getCount() {
        return items.size();
    }

    public DeveloperItem getItem(int position) {
        return items.get(position);
    }

    public void setItems(List<? extends DeveloperItem> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        if (list != null) {
            list.refresh();
        }
    }
}
