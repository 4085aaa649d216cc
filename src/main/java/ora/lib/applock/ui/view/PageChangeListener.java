package ora.lib.applock.ui.view;

import androidx.viewpager.widget.ViewPager;

/**
 * A page-change listener whose three callbacks are empty, so registering it does not change
 * paging.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

}
