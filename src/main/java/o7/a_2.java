package o7;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager adapter under the short names that the app's pagers implement: c() the page count,
 * g(view, object) whether a page shows that object, f(pager, position) makes a page, a(pager,
 * position, object) drops it.
 */
public abstract class a_2 extends PagerAdapter {
    public abstract int c();

    public abstract boolean g(View view, Object obj);

    public abstract Object f(ViewPager container, int position);

    public abstract void a(ViewPager container, int position, Object obj);

    @Override
    public final int getCount() {
        return c();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return g(view, object);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        return f((ViewPager) container, position);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        a((ViewPager) container, position, object);
    }
}
