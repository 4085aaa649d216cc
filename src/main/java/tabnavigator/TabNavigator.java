/*
 * Builds a tab strip from a ContentAdapter: build() makes one title view per page plus the
 * adapter's indicator, layers the indicator under the title row, and wraps both in a
 * HorizontalScrollView unless adjustMode is set. The pager's events arrive through onPageScrolled
 * and onPageSelected, and the selected page is kept in scrollHelper.selectedIndex so a rebuild
 * restores it. setAdjustMode must be called before setAdapter, because only build() reads
 * adjustMode.
 */
package tabnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import indicators.Indicator;
import pages.Page;
import tabindicator.PagerNavigator;
import util.adapter.ContentAdapter;

/**
 * The tab strip of a MagicIndicator: one title per page from the adapter in a row (scrolling
 * unless adjustMode spreads them over the width) and the adapter's indicator over it. The screen
 * feeds it the pager's scroll, select and state calls.
 */
public class TabNavigator extends FrameLayout implements PagerNavigator {

    /** The pager's scroll state as last reported (0 idle, 1 dragging, 2 settling). */
    public static final class ScrollHelper {
        public int scrollState;
        /**
         * Stays -1 until a page is selected; build() and the layout listener clamp it to 0.
         */
        public int selectedIndex = -1;
    }

    public ContentAdapter adapter;
    public boolean adjustMode;
    public final ScrollHelper scrollHelper = new ScrollHelper();
    /**
     * Holds only the pages that are Views, in adapter order.
     */
    public final List<View> titleViews = new ArrayList<>();
    public Indicator indicator;
    public LinearLayout titleContainer;
    public FrameLayout indicatorContainer;

    public TabNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setAdapter(ContentAdapter adapter) {
        this.adapter = adapter;
        build();
    }

    public void build() {
        // Each build discards the previous views, and with a null adapter the navigator stays
        // empty.
        removeAllViews();
        titleViews.clear();
        if (adapter == null) {
            return;
        }
        Context context = getContext();
        FrameLayout content = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        indicatorContainer = new FrameLayout(context);
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            Page page = adapter.createPage(i, context);
            if (page instanceof View) {
                View view = (View) page;
                // In adjustMode each title gets zero width and weight 1, so the width is shared
                // equally, e.g. 4 titles in 400 px get 100 px each; otherwise each title wraps its
                // content and the row may be wider than the view.
                LinearLayout.LayoutParams params = adjustMode
                        ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                titleContainer.addView(view, params);
                titleViews.add(view);
            }
        }
        indicator = adapter.createIndicator(context);
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The indicator container is added first so it draws beneath the titles.
        content.addView(indicatorContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        content.addView(titleContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (adjustMode) {
            addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            HorizontalScrollView scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            // The content wraps its width so the row can grow past the screen and scroll.
            scrollView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(scrollView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Title positions are known only after layout, so on every layout change the indicator
        // gets the title views and is placed on the selected page.
        titleContainer.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (indicator != null) {
                indicator.onTitlesLaidOut(titleViews);
                indicator.onPageScrolled(Math.max(scrollHelper.selectedIndex, 0), 0f);
            }
        });
        // Marks the selected title at once; with no earlier selection this is page 0.
        onPageSelected(Math.max(scrollHelper.selectedIndex, 0));
    }

    /**
     * Forwards the pager's position and fractional offset so the indicator moves between titles
     * during a drag.
     */
    public void onPageScrolled(int position, float positionOffset) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset);
        }
    }

    public void onPageSelected(int position) {
        // Each Page title is told whether it is the selected one, with its index and the title
        // count.
        scrollHelper.selectedIndex = position;
        int count = titleViews.size();
        for (int i = 0; i < count; i++) {
            View view = titleViews.get(i);
            if (view instanceof Page) {
                if (i == position) {
                    ((Page) view).onSelected(i, count);
                } else {
                    ((Page) view).onDeselected(i, count);
                }
            }
        }
        if (indicator != null) {
            // An offset of 0 puts the indicator fully on the selected page.
            indicator.onPageScrolled(position, 0f);
        }
    }
}
