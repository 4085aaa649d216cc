package recyclebin;

import androidx.recyclerview.widget.GridLayoutManager;

import ora.lib.calvovia.ui.activity.ScreenshotRecycleBinActivity;

/** Date rows of the screenshot recycle bin fill the grid's width; each screenshot takes one column. */
public final class ScreenshotSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ScreenshotRecycleBinActivity activity;

    public ScreenshotSpanSizeLookup(ScreenshotRecycleBinActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        if (activity.adapter != null && activity.adapter.isFullSpan(position)) {
            return activity.layoutManager.getSpanCount();
        }
        return 1;
    }
}
