/*
 * Pairs a view pager with the segment control that mirrors its pages, and owns the class-wide
 * logger that the page listener writes to.
 */
package app.ui.feature;

import androidx.viewpager2.widget.ViewPager2;

import ora.lib.networktraffic.ui.view.SegmentControl;

import app.core.ThLogger;

public final class SegmentControlHolder {

    public static final ThLogger LOG;
    public final SegmentControl segmentControl;
    public final ViewPager2 pager;

    static {
        LOG = new ThLogger(SegmentControlHolder.class.getSimpleName());
    }

    public SegmentControlHolder(ViewPager2 pager, SegmentControl segmentControl) {
        this.pager = pager;
        this.segmentControl = segmentControl;
    }

}
