/*
 * Smooth scroller that moves at an even, slow speed. It spends 2000/densityDpi ms per pixel, so at
 * 480 dpi 100 px take about 417 ms, and deceleration uses the same linear timing.
 */
package ora.lib.main.ui.activity;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public final class SlowSmoothScroller extends LinearSmoothScroller {
    public SlowSmoothScroller(Context context) {
        super(context);
    }

    // Milliseconds per pixel; a large value gives a slow scroll.
    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 2000F / displayMetrics.densityDpi;
    }

    @Override
    public final int calculateTimeForDeceleration(int dx) {
        return calculateTimeForScrolling(dx);
    }

    @Override
    public final void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        // Distance is the straight-line length of the offset needed to show the target. Zero time
        // means it is already visible, so no update is sent; the offsets are negated into the
        // scroll direction.
        int dx = calculateDxToMakeVisible(targetView, getHorizontalSnapPreference());
        int dy = calculateDyToMakeVisible(targetView, getVerticalSnapPreference());
        int distance = (int) Math.sqrt(dx * dx + dy * dy);
        int time = calculateTimeForScrolling(distance);
        if (time > 0) {
            action.update(-dx, -dy, time, mLinearInterpolator);
        }
    }
}
