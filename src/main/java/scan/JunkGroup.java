package scan;

import java.util.ArrayList;
import java.util.List;

import model.JunkItem;

/**
 * One category of the junk list: its title, its junk type, its items and their total size.
 */
public class JunkGroup {
    public final int type;
    public final String title;
    public final List<JunkItem> items = new ArrayList<>();
    public long size;
    /** Whether the group's items are shown in the list. */
    public boolean expanded;

    public JunkGroup(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public void add(JunkItem item) {
        items.add(item);
        size += item.size.get();
    }

    public int getItemCount() {
        return items.size();
    }
}
