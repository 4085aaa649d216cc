/*
 * A ViewPager with exactly two pages. Each page is a full-size, centred LinearLayout holding one
 * FrameLayout that is 300dp wide and wraps its height. The first page takes 83 percent of the
 * width, so the second page shows beside it. Pages sit one pixel apart inside one-pixel side
 * padding that is not clipped. The page-change listener it registers has empty callbacks, and
 * setAdDragLayoutListener keeps nothing.
 */
package ora.lib.applock.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import utils.DensityUtils;

public class AdDragLayout extends ViewPager {

    public static final int DEFAULT_PAGE = 0;

    public AdDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        PageChangeListener pageChangeListener = new PageChangeListener();

        // With clipToPadding off, pages can draw into the one-pixel side padding while they
        // scroll.
        setPadding(1, 0, 1, 0);
        setPageMargin(1);
        setClipToPadding(false);
        DragPagerAdapter adapter = new DragPagerAdapter();
        setAdapter(adapter);
        addOnPageChangeListener(pageChangeListener);
    }

    public void setAdDragLayoutListener(AdDragLayoutListener listener) {

    }

    public final class DragPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public float getPageWidth(int position) {
            // Page widths are fractions of the pager width inside its padding. For example, a
            // 1002px pager has 1000px inside, so page 0 is 830px and the remaining 170px shows the
            // start of page 1.
            return position == 0 ? 0.83f : 1.0f;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity is the whole
            // test.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new page tree is built on every call and added to the container before it is
            // returned, as PagerAdapter expects of instantiateItem.
            LinearLayout layout = new LinearLayout(container.getContext());
            ViewGroup.LayoutParams lllp
                    = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layout.setLayoutParams(lllp);
            layout.setGravity(Gravity.CENTER);
            container.addView(layout);

            FrameLayout adCardContainer = new FrameLayout(container.getContext());
            // The card width is 300dp converted to pixels for the screen density; its height
            // follows its content.
            ViewGroup.LayoutParams adCardContainerlp = new ViewGroup.LayoutParams(
                    DensityUtils.dpToPx(container.getContext(), 300f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            adCardContainer.setLayoutParams(adCardContainerlp);

            layout.addView(adCardContainer);
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int position, Object object) {
            // The key is the page view that instantiateItem returned, so it can be removed directly.
            viewGroup.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Both pages have an empty title.
            return "";
        }
    }

    public interface AdDragLayoutListener {

    }

}
