/*
 * Mutable holder for a ViewPager2's drag state: the pager, its two helper objects, the active
 * pointer, velocity tracking, start position, last event time and scroll state.
 */
package app.pager.touch;

import android.view.VelocityTracker;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerTouchState {

    public final ViewPager2 pager;
    public final androidx.viewpager2.widget.d_2 scrollEventAdapter;
    public final RecyclerView recyclerView;
    public int activePointerId;

    /**
     * The constructor does not create this, so it stays null until assigned.
     */
    public VelocityTracker velocityTracker;

    public float initialPosition;
    public long lastEventTime;
    public int scrollState = 0;

    public PagerTouchState(ViewPager2 pager,
                           androidx.viewpager2.widget.d_2 scrollEventAdapter,
                           ViewPager2.i_2 recyclerView) {
        this.pager = pager;
        this.scrollEventAdapter = scrollEventAdapter;
        // The argument's declared type is stored under its RecyclerView supertype.
        this.recyclerView = recyclerView;
    }
}
