package tabs;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's way of describing its tab pages, read by BaseActivity through the
 * TabController names: layout, pager and tab-strip ids, colours, the default tab and the entries.
 */
public final class TabDelegate {
    private TabDelegate() {
    }

    /** A tab page: its tag, its icon and title, and the fragment class shown for it. */
    public static class TabEntry extends TabController.TabItem {
        public TabEntry(String tag, TabController.TabResource resource, Class fragmentClass) {
            super(tag, resource, fragmentClass);
        }
    }

    /** Tab settings named the main screen's way, handed to BaseActivity as a TabController.TabConfig. */
    public abstract static class TabConfig extends TabController.TabConfig {
        public abstract Context getContext();

        public abstract int getLayoutRes();

        public abstract boolean isSwipeable();

        public abstract boolean isTitleEnabled();

        public abstract int getBackgroundColor();

        /** TabLayout mode: 0 scrollable, 1 fixed, 2 auto. */
        public abstract int getTabMode();

        public abstract int getDefaultTab();

        public abstract List<TabEntry> getTabEntries();

        @Override
        public int getLayoutResId() {
            return getLayoutRes();
        }

        @Override
        public boolean isSwipeDisabled() {
            return !isSwipeable();
        }

        @Override
        public boolean isTitleShown() {
            return isTitleEnabled();
        }

        @Override
        public int getTabBackgroundColor() {
            return getBackgroundColor();
        }

        @Override
        public int getDefaultTabPosition() {
            return getDefaultTab();
        }

        @Override
        public List<TabController.TabItem> getTabs() {
            return new ArrayList<TabController.TabItem>(getTabEntries());
        }
    }
}
