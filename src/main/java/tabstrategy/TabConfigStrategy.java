/*
 * Sets each tab's text from the entry at the same position in pages: that entry's first field is
 * cast to Integer and passed to setText as a string resource id.
 */
package tabstrategy;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import callback.ResultCallback;

/** Titles each tab with the string resource of its page entry. */
public final class TabConfigStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final List<ResultCallback> pages;

    public TabConfigStrategy(List<ResultCallback> pages) {
        this.pages = pages;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // A position beyond the list throws IndexOutOfBoundsException, and a null first throws
        // NullPointerException when it is unboxed.
        tab.setText((Integer) pages.get(position).first);
    }
}
