/*
 * Keeps the segment control in step with pager scrolling. Clicks are disabled while the user drags
 * and re-enabled when scrolling is idle or a page is selected, and the selected button follows the
 * current page.
 */
package app.ui.feature;

import androidx.viewpager2.widget.ViewPager2;

import ad.appopen.RetryLogger;

import app.core.ThLogger;

public final class SegmentPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final SegmentControlHolder holder;

    public SegmentPageChangeListener(SegmentControlHolder segmentControlHolder) {
        this.holder = segmentControlHolder;
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
        final SegmentControlHolder holders = this.holder;
        final var segmentControl = holders.segmentControl;
        ThLogger logger = SegmentControlHolder.LOG;
        RetryLogger.logWithValue("onPageScrollStateChanged ", state, logger);
        // In ViewPager2, state 1 is dragging and state 0 is idle; state 2, settling, leaves clicks
        // as they are.
        if (state == 1) {
            segmentControl.setClickIsEnabled(false);
        }
        if (state == 0) {
            segmentControl.setClickIsEnabled(true);
        }
        final int currentItem = holders.pager.getCurrentItem();
        logger.debug("currentItem " + currentItem);
        // Resyncs only when the two differ; for example, with the pager on 2 and the control on 1,
        // button 2 is selected.
        if (currentItem != segmentControl.getSelectedIndex()) {
            segmentControl.setButtonSelected(currentItem);
        }
    }

    @Override
    public void onPageSelected(final int position) {
        RetryLogger.logWithValue("onPageSelected: ", position, SegmentControlHolder.LOG);
        this.holder.segmentControl.setClickIsEnabled(true);
        this.holder.segmentControl.setButtonSelected(position);
    }
}
