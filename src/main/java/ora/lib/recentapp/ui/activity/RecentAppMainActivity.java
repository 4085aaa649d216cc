/*
 * Shows app-usage statistics in two tabbed pages, launches and screen time. The content stays
 * hidden behind a grant prompt until usage access is granted. onCreate preloads the
 * "I_TR_RecentApps" interstitial, builds the title bar, grant button, pager and tabs, then picks
 * which panel to show. On a fresh start it also records the entry time in the "recent_app"
 * preferences. onActivityResult re-checks access after request 273. finish shows that same
 * interstitial only when access is granted and closes the screen directly otherwise.
 */
package ora.lib.recentapp.ui.activity;

import app.actions.SwitchableFactory;

import ad.appopen.AdActivityCallbacks;
import ad.appopen.AdManager;

import adtype.AdType;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import antivirus.security.clean.master.battery.ora.R;

import callback.ResultCallback;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.welvelix.common.ui.view.TitleBar;

import app.util.InterstitialUtils;

import java.util.Arrays;
import java.util.List;

import mvp.RequiresPresenter;

import app.rate.dialog.OfferClickListener;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.recentapp.ui.presenter.RecentAppMainPresenter;

import app.contract.ContextView;
import app.contract.ViewContract;

import recentappui.GrantClickListener;
import recentappui.RecentAppPagerAdapter;
import recentappui.ScreenTimeFragmentFactory;

import tabstrategy.TabConfigStrategy;

import launcher.ScreenLauncher;

/**
 * 应用开启记录/手机开启时间 页面
 */
@RequiresPresenter(RecentAppMainPresenter.class)
public class RecentAppMainActivity extends AppBaseActivity<ViewContract> implements ContextView, AdActivityCallbacks {

    public static final int defaultValue = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_recent_app_main);
        // Preloading here gives the interstitial that finish shows under the same placement key a
        // chance to be ready by the time the user leaves.
        AdManager.getInstance().preloadAd(AdType.Interstitial, "I_TR_RecentApps");

        //UI
        TitleBar titleBar = findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
        TitleBar.TitleBarConfigure titleBarConfigure = titleBar.getConfigure();
        titleBarConfigure.setTitle(R.string.title_recent_apps);
        titleBarConfigure.setBackClickListener(new OfferClickListener(this, 1));
        titleBarConfigure.apply();

        findViewById(R.id.btn_grant).setOnClickListener(new GrantClickListener(this, 0));

        //ResultCallbacks[]
        List<ResultCallback> listaDataList = Arrays.asList(
                new ResultCallback(R.string.title_launches, new SwitchableFactory(1)),
                new ResultCallback(R.string.title_screen_time, new ScreenTimeFragmentFactory()));
        // The same list feeds both the pager adapter and the tab strategy, so tab titles and pages
        // stay in step: position 0 is launches and position 1 is screen time.
        ViewPager2 viewPager2 = (ViewPager2) findViewById(R.id.vp_content);
        viewPager2.setAdapter(new RecentAppPagerAdapter(this, listaDataList));
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tl_tabs);
        // Attached only after the adapter is set, because the mediator reads the pager's pages to
        // build the tabs.
        new TabLayoutMediator(tabLayout, viewPager2, true, new TabConfigStrategy(listaDataList)).attach();

        // Runs before the first frame, so the correct panel, either the grant prompt or the
        // content, is visible from the start.
        updateContentVisibility();

        // bundle is null only on a fresh launch, not on recreation after a configuration change,
        // so a rotation does not overwrite the recorded entry time.
        if (bundle == null) {
            long currentTimeMillis = System.currentTimeMillis();
            SharedPreferences sharedPreferences = getSharedPreferences("recent_app", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor;
            if (sharedPreferences == null) {
                editor = null;
            } else {
                editor = sharedPreferences.edit();
            }
            // This return leaves onCreate, but the preference write is the last step, so nothing
            // else is skipped.
            if (editor == null) {
                return;
            }
            editor.putLong("last_entered_time", currentTimeMillis);
            editor.apply();
        }

    }

    public final void updateContentVisibility() {

        boolean isGrantUsage = ScreenLauncher.hasUsageAccess(this);
        // Exactly one of the grant prompt and the content is visible.
        findViewById(R.id.v_grant_usage).setVisibility(isGrantUsage ? View.GONE : View.VISIBLE);
        findViewById(antivirus.security.clean.master.battery.ora.R.id.ll_content).setVisibility(isGrantUsage ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a grant triggers a refresh; a denied result leaves the grant prompt, which is
        // already showing, as it was.
        if (requestCode == 273 && ScreenLauncher.hasUsageAccess(this)) {
            updateContentVisibility();
        }
    }

    @Override
    public void finish() {
        // Without usage access no interstitial is attempted and the screen closes at once.
        if (!ScreenLauncher.hasUsageAccess(this)) {
            finishActivity();
            return;
        }
        // Both callbacks call finishActivity rather than finish; calling finish would re-enter
        // this override and request the ad again.
        InterstitialUtils.showInterstitialWithLoading(this, "I_TR_RecentApps", new InterstitialUtils.InterstitialCallback() {
            @Override
            public final void onAdShown() {
                int defaultValue = RecentAppMainActivity.defaultValue;
                RecentAppMainActivity.this.finishActivity();
            }

            @Override
            public final void onAdFailed(Activity activity) {
                int defaultValue = RecentAppMainActivity.defaultValue;
                RecentAppMainActivity.this.finishActivity();
            }
        });

    }

    @Override
    public Context getContext() {
        return this;
    }
}
