package screenshotrecyclebin;

import java.util.HashSet;
import java.util.List;

import ora.lib.calvovia.model.RecycleBinScreenshot;
import ui.expandable.ExpandableGroup;

/**
 * The recycled screenshots deleted on one day, in the screenshot recycle bin, with the ones the
 * user selected. {@link #screenshots} is the group's item list.
 */
public class ScreenshotGroup extends ExpandableGroup<RecycleBinScreenshot> {
    public final List<RecycleBinScreenshot> screenshots;
    public final HashSet<RecycleBinScreenshot> selectedScreenshots = new HashSet<>();

    public ScreenshotGroup(String title, List<RecycleBinScreenshot> screenshots) {
        super(title, screenshots);
        this.screenshots = items;
    }
}
