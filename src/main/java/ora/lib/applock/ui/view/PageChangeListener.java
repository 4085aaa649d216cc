package ora.lib.applock.ui.view;

import androidx.viewpager.widget.ViewPager;

/**
 * Page change listener whose callbacks all do nothing.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public final void a(int position, float positionOffset) {
    }

    @Override
    public final void b(int i) {
    }

    @Override
    public final void c(int i) {
    }

}
