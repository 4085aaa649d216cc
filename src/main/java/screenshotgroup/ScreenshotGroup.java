package screenshotgroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import ora.lib.calvovia.model.Screenshot;

/**
 * The screenshots of one day in the screenshot cleaner, with the ones the user selected.
 * screenshots / items / allItems are one list and selected / selectedItems one set, under the
 * names the screens use.
 */
public class ScreenshotGroup implements expandable.ExpandableAdapter.ItemCounter {
    public final String title;
    @SuppressWarnings("rawtypes")
    public final ArrayList screenshots;
    @SuppressWarnings("rawtypes")
    public final ArrayList items;
    @SuppressWarnings("rawtypes")
    public final ArrayList allItems;
    @SuppressWarnings("rawtypes")
    public final HashSet selected = new HashSet();
    @SuppressWarnings("rawtypes")
    public final HashSet selectedItems = selected;

    @SuppressWarnings("rawtypes")
    public ScreenshotGroup(String title, List screenshots) {
        this.title = title;
        this.screenshots = screenshots instanceof ArrayList ? (ArrayList) screenshots : new ArrayList(screenshots);
        this.items = this.screenshots;
        this.allItems = this.screenshots;
    }

    /** The screenshot at the index, or null when there is none there. */
    public Screenshot getScreenshot(int index) {
        if (index < 0 || index >= screenshots.size()) {
            return null;
        }
        Object item = screenshots.get(index);
        return item instanceof Screenshot ? (Screenshot) item : null;
    }

    public Screenshot getItem(int index) {
        return getScreenshot(index);
    }

    public int size() {
        return screenshots.size();
    }

    /** Its child rows in the list, as the position helpers of ExpandableAdapter count them. */
    @Override
    public int getItemCount() {
        return size();
    }
}
