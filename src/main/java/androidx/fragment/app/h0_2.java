package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Pager adapter that keeps each page as a fragment of the fragment manager {@link #b}: pages
 * are added or re-attached in the current transaction {@link #c} and detached when they leave;
 * {@link #d} is the page in front. Subclasses give the count ({@link #c()}), the page fragment
 * ({@link #f}) and the title ({@link #d(int)}).
 */
public abstract class h0_2 extends PagerAdapter {
    public final FragmentManager b;
    public l0_2 c;
    public Fragment d;

    public h0_2(FragmentManager fragmentManager) {
        this.b = fragmentManager;
    }

    public abstract int c();

    public abstract Object f(ViewPager container, int position);

    public CharSequence d(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return c();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return f((ViewPager) container, position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return d(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (c == null) {
            c = new a_2(b);
        }
        c.b(new l0_2.a_2((Fragment) object, 6));
        if (object == d) {
            d = null;
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != d) {
            if (d != null) {
                d.setMenuVisibility(false);
                d.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            d = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (c != null) {
            c.commitNowAllowingStateLoss();
            c = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
