/*
 * Main screen of the app: a swipeable two-tab pager with Home and Toolkit tabs, plus a navigation
 * drawer, driven by MainPresenter. createTabConfig supplies the layout, view ids, colors and tab
 * entries that the tab controller works from. onCreate then wires the drawer menu and may ask the
 * presenter to set up games. Permission results go to the first HomeFragment found, and onStart
 * repaints tab icons to mark the current tab. showLicenseUpgraded and showLicenseDowngraded are
 * the MainView callbacks that show license changes as toasts.
 */
package ora.security.ui.activity;

import ad.appopen.AdActivityCallbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import antivirus.security.clean.master.battery.ora.R;

import com.google.android.material.tabs.TabLayout;

import io.bidmachine.m0_2;

import java.util.ArrayList;
import java.util.List;

import app.core.ThLogger;
import app.home.HomeFragment;
import app.home.HomeTabProvider;
import app.home.ToolsTabItem;
import app.home.ToolkitFragment;
import maincontract.MainPresenterContract;
import maincontract.MainView;
import mvp.RequiresPresenter;
import app.remoteconfig2.RemoteConfigController;
import tabs.TabController;
import tabs.TabDelegate;
import widget.TabItemView;

import ora.lib.main.ui.activity.BaseMainActivity;
import ora.lib.main.ui.activity.developer.DeveloperActivity;
import ora.security.ui.presenter.MainPresenter;

/**
 * The annotation names the presenter class; presenterDelegate.getPresenter() in onCreate returns
 * that presenter through the MainPresenterContract type.
 */
@RequiresPresenter(MainPresenter.class)
public class MainActivity extends BaseMainActivity<MainPresenterContract> implements MainView, AdActivityCallbacks {
    public static final ThLogger logger5 = new ThLogger("MainActivity");
    /**
     * Tab keys, passed as the first argument of each TabEntry in getTabEntries.
     */
    public static final String TAB_HOME = "Home";
    public static final String TAB_TOOLKIT = "Toolkit";

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final TabController.TabConfig createTabConfig() {
        return new TabDelegate.TabConfig() {
            @Override
            public final Context getContext() {
                return MainActivity.this;
            }

            @Override
            public final int getLayoutRes() {
                return R.layout.activity_main;
            }

            @Override
            public final int getViewPagerId() {
                return R.id.vp_content;
            }

            @Override
            public final boolean isSwipeable() {
                return true;
            }

            @Override
            public final boolean isTitleEnabled() {
                return false;
            }

            @Override
            public final int getTabLayoutId() {
                return R.id.tl_titles;
            }

            @Override
            public final int getBackgroundColor() {
                return ContextCompat.getColor(MainActivity.this, R.color.bg_window);
            }

            @Override
            public final int getTabMode() {
                return 2;
            }

            @Override
            public final int getSelectedColor() {
                // Both tab colors are resolved against the activity theme on every call, not
                // cached.
                return MainActivity.this.getResources()
                        .getColor(antivirus.security.clean.master.battery.ora.R.color.colorPrimary, MainActivity.this.getTheme());
            }

            @Override
            public final int getUnselectedColor() {
                return MainActivity.this.getResources().getColor(R.color.icon_medium, MainActivity.this.getTheme());
            }

            @Override
            public final int getDefaultTab() {
                // Index 0 is Home because getTabEntries adds Home first, so swapping the add order
                // would change which tab is the default.
                return 0;
            }

            @Override
            public final List<TabDelegate.TabEntry> getTabEntries() {
                // Capacity 2 matches the two entries. List order is tab order, which puts Home at
                // index 0 and Toolkit at index 1.
                ArrayList<TabDelegate.TabEntry> tabEntries = new ArrayList<>(2);
                tabEntries.add(new TabDelegate.TabEntry(
                        TAB_HOME,
                        new HomeTabProvider(MainActivity.this),
                        HomeFragment.class));
                tabEntries.add(new TabDelegate.TabEntry(
                        TAB_TOOLKIT,
                        new ToolsTabItem(MainActivity.this),
                        ToolkitFragment.class));

                return tabEntries;
            }
        };
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The drawer views are looked up after super.onCreate, which must already have set the
        // content view for findViewById to find them.
        drawerLayout = findViewById(R.id.dl_main);
        navigationView = findViewById(R.id.nav_view);

        // 设置导航栏支持多彩图标
        navigationView.setItemIconTintList(null);

        navigationView.setItemTextAppearance(R.style.NavigationViewText);
        // The like item's title is a format string filled in with the app name.
        navigationView.getMenu().findItem(R.id.item_like).setTitle(getString(R.string.item_text_i_like_the_app,
                getString(antivirus.security.clean.master.battery.ora.R.string.app_name)));
        // In developer mode an extra Developer menu item is appended, carrying an intent for
        // DeveloperActivity.
        if (cleaner.CleanRecorder.isDeveloperModeEnabled(this)) {
            MenuItem item = navigationView.getMenu().add("Developer");
            item.setIcon(R.drawable.ic_vector_bug);

            Intent intent = new Intent(this, DeveloperActivity.class);
            item.setIntent(intent);
        }

        MenuItem removeAdItem = navigationView.getMenu().findItem(R.id.item_remove_ads);
        // Ad-free users see the premium label and others see the upgrade label. The item's
        // visibility is then set from the SupportLicenseUpgrade remote flag, which defaults to
        // shown.
        if (x40.AdFreeChecker.isAdFree()) {
            removeAdItem.setTitle(getString(R.string.my_premium));
        } else {
            removeAdItem.setTitle(getString(R.string.upgrade_to_premium));
        }
        // 如果远控不允许升级专业版才隐藏这个菜单
        removeAdItem.setVisible(RemoteConfigController.getInstance().getBoolean("app", "SupportLicenseUpgrade", true));
        navigationView.setNavigationItemSelectedListener(new m0_2(this));

        SharedPreferences preferences = getSharedPreferences("game_assistant", Context.MODE_PRIVATE);
        // A missing preferences object or a missing should_init_games key both count as true, so
        // initGames runs on a fresh install; only a stored false skips it.
        boolean shouldInitGames = preferences == null || preferences.getBoolean("should_init_games", true);
        if (shouldInitGames) {
            presenterDelegate.getPresenter().initGames();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first HomeFragment in the fragment manager's list gets the update; if none is
        // attached, the result is logged and dropped.
        HomeFragment homeFragment = null;
        final List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof HomeFragment) {
                    homeFragment = (HomeFragment) fragment;
                    break;
                }
            }
        }

        if (homeFragment == null) {
            logger5.error("no EntryFragment", null);
            return;
        }

        homeFragment.updateMessageType();
    }

    @Override
    public final void showLicenseUpgraded() {
        // Uses the application context and a short duration, while the downgrade message uses the
        // activity and a long duration.
        Toast.makeText(getApplicationContext(), getString(R.string.dialog_message_license_upgraded), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void showLicenseDowngraded() {
        Toast.makeText(this, R.string.license_downgraded, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // tabController must be set by the time onStart runs; a null controller is a setup error
        // and fails at once.
        if (tabController == null) {
            throw new IllegalStateException("Call getTabActivityDelegate() only when getTabDescriptor returns valid value!");
        }
        // 根据选中状态更新各标签图标颜色
        TabController.TabLayoutConfig tabConfig = tabController.config;
        for (int i = 0; i < tabController.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabController.tabLayout.getTabAt(i);
            if (tab == null) {
                // A null tab ends the loop early, so tabs after it keep their previous tint.
                break;
            }
            TabItemView tabView = (TabItemView) tab.getCustomView();
            if (tabView != null) {
                // Example: with currentTabPosition 1, tab 0 (Home) gets the unselected color and
                // tab 1 (Toolkit) the selected one. Tabs whose custom view is null are skipped.
                tabView.setIconColorFilter(i == tabController.currentTabPosition
                        ? tabConfig.getSelectedColor() : tabConfig.getUnselectedColor());
            }
        }
    }
}
