/*
 * Sets up every subclass activity with no title bar and an orientation policy. When a subclass
 * returns a tab configuration from createTabConfig, it also builds a tabbed screen around a
 * TabController. onCreate wires the controller's ViewPager2, adapter and TabLayout from that
 * config, adds one fragment entry per tab, gives each tab a custom TabItemView, and selects either
 * the saved tab or the default one. The controller's currentTabTag and currentTabPosition are the
 * shared state: onSaveInstanceState writes them to the bundle, onCreate reads them back, and
 * onResume uses the tag to find the fragment to notify.
 */
package com.welvelix.common.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import antivirus.security.clean.master.battery.ora.R;

import com.applovin.impl.a9_2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.welvelix.common.activity.ThinkActivity;

import java.util.ArrayList;

import helper.ActivityHelper;
import app.core.ThLogger;
import tabs.BlockingTouchListener;
import tabs.TabController;
import tabs.TabFragment;
import utils.PackageUtils;
import widget.TabItemView;

public abstract class BaseActivity extends ThinkActivity {

    public final ActivityHelper activityHelper = new ActivityHelper();

    public TabController tabController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature is requested before super.onCreate and before any content view is
        // set, because a feature cannot be requested once content exists.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        ThLogger packageLogger = PackageUtils.logger;

        if (getResources().getBoolean(R.bool.is_tablet)) {
            // Set no limit of screen orientation in tablet
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // API 26 alone also leaves orientation unlocked, even on phones; a phone on any other
            // API level falls through to portrait.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            // Phones are locked to portrait
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // A null config, which is what createTabConfig returns by default, skips all tab setup and
        // leaves the content view to the subclass.
        TabController.TabConfig tabConfig = createTabConfig();
        if (tabConfig != null) {
            TabController controller = new TabController(this, tabConfig);
            tabController = controller;
            // tabResources starts empty and is filled in tab order below, and the custom-view loop
            // later reads it by the same index i, so it must stay aligned with the TabLayout's
            // tabs.
            controller.tabResources = new ArrayList<>();
            TabController.TabLayoutConfig config = controller.config;
            int layoutResId = config.getLayoutResId();
            AppCompatActivity activity = controller.activity;
            // The layout named by the config must contain the ViewPager2 and TabLayout ids looked
            // up next, or those lookups return null and the following calls throw
            // NullPointerException.
            activity.setContentView(layoutResId);
            controller.viewPager = (ViewPager2) activity.findViewById(config.getViewPagerId());
            // When swiping is disabled, user input is turned off and a blocking touch listener is
            // also installed, so pages then change only by tab selection or by code.
            controller.viewPager.setUserInputEnabled(!config.isSwipeDisabled());
            if (config.isSwipeDisabled()) {
                controller.viewPager.setOnTouchListener(new BlockingTouchListener());
            }
            // Sets how many pages are kept alive on each side of the current one, taken straight
            // from the config.
            controller.viewPager.setOffscreenPageLimit(config.getOffscreenPageLimit());
            TabController.TabFragmentAdapter adapter = new TabController.TabFragmentAdapter(activity);
            controller.adapter = adapter;
            controller.viewPager.setAdapter(adapter);
            TabLayout tabLayout = (TabLayout) activity.findViewById(config.getTabLayoutId());
            controller.tabLayout = tabLayout;

            // Let the tab views draw outside of their bounds
            ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
            // The cast assumes that the TabLayout's first child is its tab strip and that this
            // strip holds one ViewGroup per tab.
            tabStrip.setClipChildren(false);
            tabStrip.setClipToPadding(false);
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                ViewGroup tabView = (ViewGroup) tabStrip.getChildAt(i);
                tabView.setClipToPadding(false);
                tabView.setClipChildren(false);
            }
            // A zero indicator height hides the selection underline, while tab selection itself
            // keeps working.
            if (!config.isIndicatorShown()) {
                controller.tabLayout.setSelectedTabIndicatorHeight(0);
            }
            // The third argument is the mediator's auto-refresh flag: when it is true, the tabs
            // are rebuilt on every adapter change, such as the notifyDataSetChanged call below.
            new TabLayoutMediator(controller.tabLayout, controller.viewPager, !config.isSwipeDisabled(),
                    new a9_2()).attach();
            controller.tabLayout.addOnTabSelectedListener(controller.tabSelectedListener);

            int backgroundColor = config.getTabBackgroundColor();
            // UNSET_COLOR means no color was configured; the theme's th_tab_bg is then applied
            // only if the layout gave the TabLayout no background, so a background set in XML is
            // kept.
            if (backgroundColor != TabController.UNSET_COLOR) {
                controller.tabLayout.setBackgroundColor(backgroundColor);
            } else if (controller.tabLayout.getBackground() == null) {
                int color = ContextCompat.getColor(activity, R.color.th_tab_bg);
                controller.tabLayout.setBackgroundColor(color);
            }
            controller.tabLayout.setSelectedTabIndicatorColor(config.getIndicatorColor());

            // Restores the two values that onSaveInstanceState stored under the same keys; a
            // missing position key reads as 0.
            if (savedInstanceState != null) {
                controller.currentTabTag = savedInstanceState.getString("current_tab_tag");
                controller.currentTabPosition = savedInstanceState.getInt("current_tab_position");
            }
            // Captured after any restore so that the final selection can tell whether a position
            // exists; a negative value is treated as none and falls back to the config's default
            // tab.
            int savedPosition = controller.currentTabPosition;

            // Each config tab adds its resource and its fragment entry at the same index, so tab
            // i, resource i and page i all describe one item.
            for (TabController.TabItem item : config.getTabs()) {
                String tag = item.tag;
                TabController.TabResource resource = item.resource;
                Class fragmentClass = item.fragmentClass;
                controller.tabResources.add(resource);
                controller.adapter.fragmentInfos.add(
                        new TabController.TabFragmentAdapter.FragmentInfo(tag, fragmentClass));
            }
            // Tells the pager that entries were added, so it can create pages for them.
            controller.adapter.notifyDataSetChanged();

            // Each tab gets a TabItemView inflated from th_tab, and a null tab is skipped.
            // Example: with three tabs and currentTabPosition 1, tab 1 gets its selected icon and
            // selectedColor, while tabs 0 and 2 get their plain icon and unselectedColor.
            int tabCount = controller.tabLayout.getTabCount();
            for (int i = 0; i < tabCount; i++) {
                TabLayout.Tab tab = controller.tabLayout.getTabAt(i);
                if (tab != null) {
                    TabItemView itemView = new TabItemView(activity);
                    View view = LayoutInflater.from(activity).inflate(R.layout.th_tab, itemView);
                    itemView.iconImageView = (ImageView) view.findViewById(R.id.iv_icon);
                    itemView.iconView = view.findViewById(antivirus.security.clean.master.battery.ora.R.id.icon_view);
                    itemView.titleTextView = (TextView) view.findViewById(R.id.tv_title);
                    itemView.redDotView = view.findViewById(R.id.v_red_dot);
                    TextView bubbleTextView = (TextView) view.findViewById(R.id.tv_bubble);
                    TextView redDotTextView = (TextView) view.findViewById(R.id.tv_red_dot_text);
                    itemView.topEndContainer = (FrameLayout) view.findViewById(R.id.top_end_container);
                    itemView.customIconContainer =
                            (FrameLayout) view.findViewById(R.id.fl_custom_icon_view_container);
                    // GONE is used rather than INVISIBLE so that a hidden icon or title takes no
                    // space in the tab.
                    if (!config.isIconShown()) {
                        itemView.iconView.setVisibility(View.GONE);
                    }
                    TabController.TabResource resource =
                            (TabController.TabResource) controller.tabResources.get(i);
                    if (!config.isTitleShown()) {
                        itemView.titleTextView.setVisibility(View.GONE);
                    } else {
                        itemView.setTitleText(resource.getTitle());
                    }
                    if (controller.currentTabPosition == i) {
                        itemView.setIcon(resource.getSelectedIcon());
                        int selectedColor = config.getSelectedColor();
                        itemView.setIconColorFilter(selectedColor);
                        itemView.setTitleTextColor(selectedColor);
                    } else {
                        itemView.setIcon(((TabController.TabResource) controller.tabResources.get(i)).getIcon());
                        int unselectedColor = config.getUnselectedColor();
                        itemView.setIconColorFilter(unselectedColor);
                        itemView.setTitleTextColor(unselectedColor);
                    }
                    tab.setCustomView(itemView);
                }
            }

            // Example: a restored position of 2 selects tab 2, while a negative value uses
            // getDefaultTabPosition. getTabAt returns null for an index out of range, and then no
            // tab is selected.
            int position = savedPosition < 0 ? config.getDefaultTabPosition() : savedPosition;
            TabLayout.Tab selectedTab = controller.tabLayout.getTabAt(position);
            if (selectedTab != null) {
                selectedTab.select();
            }
        }
    }

    /**
     * Subclasses override this to get the tab screen built in onCreate. Returning null, as here,
     * keeps tabController null, and each lifecycle method below checks for that.
     */
    public TabController.TabConfig createTabConfig() {
        return null;
    }

    @Override
    public void onPause() {
        TabController controller = this.tabController;
        if (controller != null) {
            TabController.LOG.debug("==> onDeActive");
            controller.adapter.getFragment(controller.currentTabTag);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // super.onResume runs first so that the host is resumed before the current tab's fragment
        // is told it is active. That fragment is looked up by currentTabTag and may be null.
        super.onResume();

        TabController controller = this.tabController;
        if (controller != null) {
            TabController.LOG.debug("==> onActive");
            TabFragment fragment = controller.adapter.getFragment(controller.currentTabTag);
            if (fragment != null) {
                fragment.onTabActive();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The values are written before super so they land in the same bundle that onCreate reads
        // back. With no tab controller nothing is written, and onCreate keeps the controller's
        // initial tab.
        TabController controller = this.tabController;
        if (controller != null) {
            outState.putString("current_tab_tag", controller.currentTabTag);
            outState.putInt("current_tab_position", controller.currentTabPosition);
        }

        super.onSaveInstanceState(outState);
    }
}
