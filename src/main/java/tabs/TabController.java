package tabs;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import app.core.ThLogger;
import widget.TabItemView;

/**
 * The tab pages of a BaseActivity: a ViewPager2 of fragments under a TabLayout whose tabs are
 * TabItemViews. BaseActivity builds the views from the TabConfig its createTabConfig returns;
 * this class keeps the state and follows the selection.
 */
public final class TabController {
    public static final ThLogger LOG = new ThLogger("TabController");
    /** A colour value meaning "not set": the tab strip then keeps its own background. */
    public static final int UNSET_COLOR = 0x01000000;

    /** Icon and title of one tab. */
    public interface TabResource {
        String getTitle();

        int getIcon();

        int getSelectedIcon();
    }

    /** One tab: its tag, its icon and title, and the fragment class of its page. */
    public static class TabItem {
        public final String tag;
        public final TabResource resource;
        public final Class fragmentClass;

        public TabItem(String tag, TabResource resource, Class fragmentClass) {
            this.tag = tag;
            this.resource = resource;
            this.fragmentClass = fragmentClass;
        }
    }

    /** How the tabbed screen is laid out. */
    public interface TabLayoutConfig {
        int getLayoutResId();

        int getViewPagerId();

        int getTabLayoutId();

        boolean isSwipeDisabled();

        int getOffscreenPageLimit();

        boolean isIndicatorShown();

        int getTabBackgroundColor();

        int getIndicatorColor();

        boolean isIconShown();

        boolean isTitleShown();

        int getSelectedColor();

        int getUnselectedColor();

        int getDefaultTabPosition();

        List<TabItem> getTabs();
    }

    /** A TabLayoutConfig with the usual values; a screen names its layout, ids, colours and tabs. */
    public abstract static class TabConfig implements TabLayoutConfig {
        @Override
        public boolean isSwipeDisabled() {
            return false;
        }

        @Override
        public int getOffscreenPageLimit() {
            return 1;
        }

        @Override
        public boolean isIndicatorShown() {
            return true;
        }

        @Override
        public int getTabBackgroundColor() {
            return UNSET_COLOR;
        }

        @Override
        public int getIndicatorColor() {
            return getSelectedColor();
        }

        @Override
        public boolean isIconShown() {
            return true;
        }

        @Override
        public boolean isTitleShown() {
            return true;
        }

        @Override
        public int getDefaultTabPosition() {
            return 0;
        }
    }

    /** The pages: one fragment per tab, made from its class. */
    public static class TabFragmentAdapter extends FragmentStateAdapter {
        public static class FragmentInfo {
            public final String tag;
            public final Class fragmentClass;

            public FragmentInfo(String tag, Class fragmentClass) {
                this.tag = tag;
                this.fragmentClass = fragmentClass;
            }
        }

        public final FragmentActivity activity;
        public final ArrayList<FragmentInfo> fragmentInfos = new ArrayList<>();

        public TabFragmentAdapter(FragmentActivity activity) {
            super(activity);
            this.activity = activity;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            FragmentInfo info = fragmentInfos.get(position);
            try {
                return (Fragment) info.fragmentClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException("Cannot create tab fragment " + info.fragmentClass, e);
            }
        }

        @Override
        public int getItemCount() {
            return fragmentInfos.size();
        }

        /** The page fragment of the tab with this tag, once it is made; else null. */
        public TabFragment getFragment(String tag) {
            if (tag == null) {
                return null;
            }
            for (int i = 0; i < fragmentInfos.size(); i++) {
                if (tag.equals(fragmentInfos.get(i).tag)) {
                    // FragmentStateAdapter adds each page under "f" + its item id.
                    Fragment fragment = activity.getSupportFragmentManager()
                            .findFragmentByTag("f" + getItemId(i));
                    return fragment instanceof TabFragment ? (TabFragment) fragment : null;
                }
            }
            return null;
        }
    }

    public final AppCompatActivity activity;
    public final TabLayoutConfig config;
    public ArrayList tabResources = new ArrayList();
    public ViewPager2 viewPager;
    public TabFragmentAdapter adapter;
    public TabLayout tabLayout;
    public String currentTabTag;
    /** -1 until a tab is selected or a saved position is restored. */
    public int currentTabPosition = -1;

    /** Follows the selection: the tab look, the current tag/position and the pages' active state. */
    public final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            select(tab);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            int position = tab.getPosition();
            paint(tab, position, false);
            if (adapter != null && position >= 0 && position < adapter.fragmentInfos.size()) {
                TabFragment fragment = adapter.getFragment(adapter.fragmentInfos.get(position).tag);
                if (fragment != null) {
                    fragment.onTabInactive();
                }
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            // The first tab is selected by the tab layout itself, so its first select() arrives here.
            if (tab.getPosition() != currentTabPosition || currentTabTag == null) {
                select(tab);
            }
        }
    };

    public TabController(AppCompatActivity activity, TabLayoutConfig config) {
        this.activity = activity;
        this.config = config;
    }

    private void select(TabLayout.Tab tab) {
        int position = tab.getPosition();
        if (adapter == null || position < 0 || position >= adapter.fragmentInfos.size()) {
            return;
        }
        currentTabPosition = position;
        currentTabTag = adapter.fragmentInfos.get(position).tag;
        paint(tab, position, true);
        TabFragment fragment = adapter.getFragment(currentTabTag);
        if (fragment != null) {
            fragment.onTabActive();
        }
    }

    private void paint(TabLayout.Tab tab, int position, boolean selected) {
        if (!(tab.getCustomView() instanceof TabItemView) || position < 0 || position >= tabResources.size()) {
            return;
        }
        TabItemView itemView = (TabItemView) tab.getCustomView();
        TabResource resource = (TabResource) tabResources.get(position);
        int color = selected ? config.getSelectedColor() : config.getUnselectedColor();
        itemView.setIcon(selected ? resource.getSelectedIcon() : resource.getIcon());
        itemView.setIconColorFilter(color);
        itemView.setTitleTextColor(color);
    }
}
