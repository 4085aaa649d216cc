/*
 * Hosts the permission manager's three pages (apps, sensitive permissions, special access) in a
 * ViewPager2, with a tab strip that follows page scrolling. The page-change callback forwards
 * scroll events to the tab navigator and rebuilds the title bar. Only the first page gets a search
 * item, and its text reaches the apps fragment's filter through applySearch. Back presses leave
 * search mode before finishing, and finish waits on an interstitial ad. A fresh launch also
 * records in preferences that the manager was entered and when.
 */
package ora.lib.permissionmanager.ui.activity;

import ad.appopen.AdActivityCallbacks;
import ad.appopen.AdManager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import antivirus.security.clean.master.battery.ora.R;

import app.core.ThLogger;
import app.devicestatus.monitor.ObjectActionClickListener;
import app.util.InterstitialUtils;
import app.util2.ClickActionListener;

import adtype.AdType;

import com.applovin.impl.sdk.ad.k_2;
import com.welvelix.common.ui.view.TitleBar;

import listeners.SearchTextListener;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;

import fragment.PermissionManagerAppsFragment;
import fragment.SensitivePermissionsFragment;
import app.permission.SpecialAccessFragment;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.permissionmanager.ui.persenter.PermissionManagerAppPresenter;

/**
 * Permission manager main activity.
 */
public class PermissionManagerMainActivity extends AppBaseActivity<PermissionManagerAppPresenter> implements AdActivityCallbacks {
    public static final ThLogger logger = new ThLogger("PermissionManagerMainActivity");

    public TitleBar titleBar;
    public ViewPager2 viewPager;
    public MagicIndicator tabIndicator;
    /**
     * Also read by PermissionTabAdapter for the tab count and by applySearch to find the apps
     * fragment, so it must be set before the tab navigator is built.
     */
    public MainPagerAdapter pagerAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_manager_main);
        // Uses the same scene name that finish passes to the interstitial helper.
        AdManager.getInstance().onSceneEntered(AdType.Interstitial, "I_PermissionManager");

        TitleBar.TitleBarConfigure configure = (titleBar = (TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle(this.getString(R.string.title_permission_manager));
        configure.setOnBackClickListener(new ObjectActionClickListener(this, 1));
        configure.apply();

        viewPager = (ViewPager2) findViewById(R.id.vp_content);
        pagerAdapter = new MainPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        // Registered here and removed in onDestroy, so the callback does not outlive the
        // activity's views.
        viewPager.registerOnPageChangeCallback(pageChangeListener);

        // Titles are looked up by tab index, so their order follows the page order in
        // MainPagerAdapter.g: apps, sensitive, special access.
        ArrayList tabTitles = new ArrayList();
        tabTitles.add(this.getString(R.string.apps));
        tabTitles.add(this.getString(R.string.title_sensitive_permissions));
        tabTitles.add(this.getString(R.string.text_permission_manager_special_access));

        tabIndicator = (MagicIndicator) findViewById(R.id.tl_tabs);
        k10.a_2 commonNavigator = new k10.a_2(this);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new PermissionTabAdapter(this, tabTitles));
        tabIndicator.setNavigator(commonNavigator);

        // In search mode a back press only returns the title bar to view mode. A second press then
        // goes through finish and its ad.
        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                if (titleBar.getTitleMode() == TitleBar.TitleMode.Search) {
                    titleBar.setTitleMode(TitleBar.TitleMode.View);
                } else {
                    finish();
                }
            }
        });

        // A null bundle means a fresh start rather than a recreation. The entry flag and timestamp
        // are therefore written only on a real entry, not after a configuration change.
        if (savedInstanceState == null) {
            SharedPreferences sharedPreferences = getSharedPreferences("permission_manager", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
            if (editor != null) {
                editor.putBoolean("has_entered_permission_manager", true);
                editor.apply();
            }
            // Wall-clock milliseconds since the epoch, stored under
            // "permission_manager_last_entry_time" in the same "permission_manager" file as the
            // entry flag.
            long currentTimeMillis = System.currentTimeMillis();
            SharedPreferences timePreferences = getSharedPreferences("permission_manager", Context.MODE_PRIVATE);
            SharedPreferences.Editor timeEditor = timePreferences == null ? null : timePreferences.edit();
            if (timeEditor != null) {
                timeEditor.putLong("permission_manager_last_entry_time", currentTimeMillis);
                timeEditor.apply();
            }
        } else {
            // SOFT_INPUT_STATE_ALWAYS_HIDDEN keeps the keyboard from popping up when a
            // restored search field has focus.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    /**
     * Closing waits on the "I_PermissionManager" interstitial. finishActivity runs whether the ad
     * is shown or fails.
     */
    @Override
    public final void finish() {
        InterstitialUtils.showInterstitialWithLoading(this, "I_PermissionManager", new InterstitialUtils.InterstitialCallback() {
            @Override
            public final void onAdShown() {
                finishActivity();
            }

            @Override
            public final void onAdFailed(Activity activity) {
                finishActivity();
            }
        });
    }

    @Override
    public final void onDestroy() {
        // Unregisters before super.onDestroy, pairing with the registration in onCreate.
        viewPager.unregisterOnPageChangeCallback(pageChangeListener);
        super.onDestroy();
    }

    /**
     * Builds pages by position: 0 apps, 1 sensitive permissions, 2 special access. getItemCount
     * limits positions to 0–2, and any other position would fall back to the apps page.
     */
    public static final class MainPagerAdapter extends q7.k_2 {
        public MainPagerAdapter(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public final Fragment g(int position) {
            switch (position) {
                case 0:
                    return new PermissionManagerAppsFragment();
                case 1:
                    return new SensitivePermissionsFragment();
                case 2:
                    return new SpecialAccessFragment();
                default:
                    return new PermissionManagerAppsFragment();
            }
        }

        @Override
        public final int getItemCount() {
            // Also serves as the tab count in PermissionTabAdapter.a, so adding a page changes
            // both the pages and the tabs.
            return 3;
        }
    }

    /**
     * Switching to view mode clears the shown search text and resets the apps filter by passing
     * null. Entering search only logs. Any other mode finishes the activity.
     */
    public final TitleBar.OnTitleModeChangedListener titleBarListener = new TitleBar.OnTitleModeChangedListener() {
        @Override
        public final void onTitleModeChanged(TitleBar.TitleMode mode) {
            if (mode == TitleBar.TitleMode.View) {
                titleBar.setSearchText(null);
                PermissionManagerMainActivity.applySearch(PermissionManagerMainActivity.this, null);
            } else {
                if (mode == TitleBar.TitleMode.Search) {
                    logger.debug("onTitle Mode changed to search");
                } else {
                    PermissionManagerMainActivity.this.finish();
                }
            }
        }
    };

    /**
     * Walks the fragments held in pagerAdapter.k and stops at the first
     * PermissionManagerAppsFragment. If none is found, the search text is not applied anywhere.
     */
    public static void applySearch(PermissionManagerMainActivity pmma, String searchText) {
        w.h_2<Fragment> pagerAdapterFmList = pmma.pagerAdapter.k;
        PermissionManagerAppsFragment permissionManagerAppsFragment = null;
        int count = pagerAdapterFmList.h();
        for (int pos = 0; pos < count; pos++) {
            Fragment fragment = pagerAdapterFmList.i(pos);
            if (fragment instanceof PermissionManagerAppsFragment) {
                permissionManagerAppsFragment = (PermissionManagerAppsFragment) fragment;
                break;
            }
        }
        if (permissionManagerAppsFragment != null) {
            // A null searchText comes from leaving search mode and resets the list.
            permissionManagerAppsFragment.adapter.filter.filter(searchText);
        }
    }

    /**
     * Forwards page scrolls, state changes and selections to the tab strip's navigator, so the
     * indicator tracks swipes. Each forwarding step is skipped while no navigator is set.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public final void onPageScrollStateChanged(int state) {
            tabindicator.PagerNavigator navigator = tabIndicator.a;
            if (navigator != null) {
                k10.a_2 commonNavigator = (k10.a_2) navigator;
                if (commonNavigator.e != null) {
                    commonNavigator.f.g = state;
                }
            }
        }

        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            tabindicator.PagerNavigator navigator = tabIndicator.a;
            if (navigator != null) {
                ((k10.a_2) navigator).b(position, positionOffset);
            }
        }

        @Override
        public final void onPageSelected(int position) {
            tabindicator.PagerNavigator navigator = tabIndicator.a;
            if (navigator != null) {
                ((k10.a_2) navigator).c(position);
            }
            // Only the apps page supports search. It empties the search text and installs the
            // search item and the search, menu-click and title-mode listeners before applying the
            // configuration.
            if (position == 0) {
                titleBar.setSearchText("");
                ArrayList<TitleBar.MenuItem> list = new ArrayList<>();
                list.add(new TitleBar.MenuItem(new TitleBar.IconRes(R.drawable.th_ic_vector_search),
                        new TitleBar.TextRes(R.string.search), new k_2(PermissionManagerMainActivity.this)));
                TitleBar.TitleBarConfigure configure = titleBar.getConfigure();
                configure.titleBar.menuItems = list;
                configure.titleBar.onSearchListener = new SearchTextListener(PermissionManagerMainActivity.this);
                configure.titleBar.onMenuClickListener = new ClickActionListener(PermissionManagerMainActivity.this, 2);
                configure.titleBar.onTitleModeChangedListener = titleBarListener;
                configure.apply();
            } else {
                // Other pages get an empty menu and the title bar is forced back to view mode, so
                // a search opened on the apps page does not stay open elsewhere.
                ArrayList<TitleBar.MenuItem> list = new ArrayList<>();
                TitleBar.TitleBarConfigure configure = titleBar.getConfigure();
                configure.titleBar.menuItems = list;
                configure.apply();
                titleBar.setTitleMode(TitleBar.TitleMode.View);
            }
        }
    };
}
