package selection;

import java.util.HashSet;
import java.util.List;

import model.JunkItem;
import scan.JunkGroup;

/**
 * Selection over a grouped junk list: toggles single items or whole groups in the selected set
 * that the host owns, tells the partial state of a group, and tells the host after each change.
 */
public class SelectionHelper<G extends JunkGroup> {
    /** The owner of the selected set, told after every change. */
    public interface Host {
        HashSet<JunkItem> getSelectedItems();

        void onSelectionChanged();
    }

    public static final int STATE_CHECKED = 1;
    public static final int STATE_UNCHECKED = 2;
    public static final int STATE_PARTIAL = 3;

    public final List<G> groups;
    public final Host host;

    public SelectionHelper(List<G> groups, Host host) {
        this.groups = groups;
        this.host = host;
    }

    /** 1 when all items of the group are selected, 2 when none, 3 when some. */
    public int getGroupState(G group) {
        HashSet<JunkItem> selected = host.getSelectedItems();
        int count = 0;
        for (JunkItem item : group.items) {
            if (selected.contains(item)) {
                count++;
            }
        }
        if (count == 0) {
            return STATE_UNCHECKED;
        }
        return count == group.items.size() ? STATE_CHECKED : STATE_PARTIAL;
    }

    public boolean isSelected(JunkItem item) {
        return host.getSelectedItems().contains(item);
    }

    public void toggleItem(JunkItem item) {
        HashSet<JunkItem> selected = host.getSelectedItems();
        if (!selected.remove(item)) {
            selected.add(item);
        }
        host.onSelectionChanged();
    }

    /** A fully selected group is cleared; otherwise all its items are selected. */
    public void toggleGroup(G group) {
        HashSet<JunkItem> selected = host.getSelectedItems();
        if (getGroupState(group) == STATE_CHECKED) {
            selected.removeAll(group.items);
        } else {
            selected.addAll(group.items);
        }
        host.onSelectionChanged();
    }

    public long getSelectedSize() {
        long total = 0;
        for (JunkItem item : host.getSelectedItems()) {
            total += item.size.get();
        }
        return total;
    }
}
