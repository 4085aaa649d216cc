/*
 * Scroll listener that asks the preview activity to show the item at the layout manager's current
 * position whenever the watched list comes to rest.
 */
package app.videocompress.ui;

import androidx.recyclerview.widget.RecyclerView;

import ora.lib.videocompress.ui.activity.VideoCompressPreviewActivity;

public final class ScrollToCurrentListener extends androidx.recyclerview.widget.RecyclerView.OnScrollListener {

    public final VideoCompressPreviewActivity activity;

    public ScrollToCurrentListener(VideoCompressPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The preview changes once scrolling settles rather than on every intermediate position.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Any scroll that ends in the idle state reaches this call, whether it began as a user
            // fling or as a programmatic scroll.
            activity.showPreviewAt(activity.layoutManager.getCurrentPosition());
        }
    }
}
