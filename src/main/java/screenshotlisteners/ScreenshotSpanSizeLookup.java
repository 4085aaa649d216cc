package screenshotlisteners;

import androidx.recyclerview.widget.GridLayoutManager;

import ora.lib.calvovia.ui.activity.ScreenshotMainActivity;

/** The header and the group title rows fill the grid's width; each screenshot takes one column. */
public final class ScreenshotSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ScreenshotMainActivity activity;

    public ScreenshotSpanSizeLookup(ScreenshotMainActivity activity) {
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
