package screenshotlisteners;

import fastscroll.ItemTitleProvider;
import ora.lib.calvovia.ui.activity.ScreenshotMainActivity;

/** The fast scroller's bubble: the date title of the group at the dragged position. */
public final class ScrollBarCallback implements ItemTitleProvider {
    public final ScreenshotMainActivity activity;

    public ScrollBarCallback(ScreenshotMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getTitle(int position) {
        return activity.adapter != null ? activity.adapter.getGroupTitle(position) : "";
    }
}
