package groups;

import java.util.HashSet;
import java.util.List;

import ora.lib.calvovia.model.RecycleBinScreenshot;
import ui.expandable.ExpandableGroup;

/** One day's group of the screenshot recycle bin, with the screenshots selected in it. */
public class RecycleBinGroup extends ExpandableGroup<RecycleBinScreenshot> {
    public final HashSet<RecycleBinScreenshot> selected = new HashSet<>();

    public RecycleBinGroup(String title, List<RecycleBinScreenshot> items) {
        super(title, items);
    }
}
