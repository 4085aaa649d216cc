/*
 * Smooth-scrolls the preview fragment's gallery list to the position fixed at construction when a
 * strip thumbnail is tapped.
 */
package jalrivia.ui.album;

import android.view.View;

import app.devicestatus.monitor.CallbackDispatcher;

import jalrivia.ui.JalriViaPreviewFragment;

public final class ScrollToPositionListener implements View.OnClickListener {
    public final ScrollerAdapter adapter;
    public final int position;

    public ScrollToPositionListener(ScrollerAdapter adapter, int position) {
        this.adapter = adapter;
        // Fixed when the row is bound, so it is that row's adapter position at bind time.
        this.position = position;

    }

    @Override
    public final void onClick(View v) {
        CallbackDispatcher target = adapter.listener;
        if (target != null) {
            // The cast requires the dispatcher's target to be a JalriViaPreviewFragment; any other
            // object throws a ClassCastException here.
            JalriViaPreviewFragment frg = (JalriViaPreviewFragment) target.target;
            frg.galleryRecyclerView.smoothScrollToPosition(position);
        }
    }
}
