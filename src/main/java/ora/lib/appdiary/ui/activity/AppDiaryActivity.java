/*
 * Screen showing app usage in two tabs, today and yearly, inside a ViewPager2 linked to a
 * TabLayout, under a title bar with a settings action. onCreate builds the title bar, pager, tabs,
 * usage-access prompt and exact-alarm banner, and records the first entry in preferences. onStart
 * shows or hides the prompt, the banner and the settings item based on the permissions currently
 * granted. finish shows an interstitial ad only when usage access is granted, and closes the
 * screen once the ad is shown or fails.
 */
package ora.lib.appdiary.ui.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import ad.appopen.AdManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import antivirus.security.clean.master.battery.ora.R;

import banner.ExactAlarmBannerClickListener;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.welvelix.common.ui.view.TitleBar;

import adtype.AdType;

import app.usage.ui.TodayAppUsageFragment;
import app.usage.ui.YearlyAppUsageFragment;

import app.util.InterstitialUtils;

import java.util.ArrayList;

import launcher.ScreenLauncher;

import app.ui.listeners.ActivityFinishClickListener;
import app.ui.listeners.AppBaseClickListener;
import app.ui.listeners.ExactAlarmDialogListener;

import mvp.AppView;

import ora.lib.common.ui.activity.AppBaseActivity;

import pager.PagerFragmentAdapter;

import settings.OpenSettingsListener;

import ad.waterfall.WaterfallSuccessCallback;

public class AppDiaryActivity extends AppBaseActivity<AppView> {
    public static final int DEFAULT_PAGE = 0;

    public TitleBar titleBar;
    public View grantUsageView;
    public View exactAlarmBanner;

    public TitleBar.i_2 settingsTitleBarItem;

    /**
     * Stays true until this activity instance has shown the exact-alarm dialog once. It is not
     * saved, so a recreated activity can show the dialog again.
     */
    public boolean shouldShowExactAlarmDialog = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_diary);
        // Marks the I_AppDiary interstitial scene as entered. finish later uses the same placement
        // name.
        AdManager.getInstance().onSceneEntered(AdType.Interstitial, "I_AppDiary");

        // Setup Title
        ArrayList<TitleBar.i_2> titleBarItems = new ArrayList<>();
        // Kept in a field so that onStart can toggle its e flag and then call titleBar.update().
        settingsTitleBarItem = new TitleBar.i_2(
                new TitleBar.b_2(R.drawable.ic_vector_notification_clean_setting),
                new TitleBar.e_2(antivirus.security.clean.master.battery.ora.R.string.settings),
                new OpenSettingsListener(this));
        titleBarItems.add(settingsTitleBarItem);

        titleBar = (TitleBar) findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
        TitleBar.a_2 configure = titleBar.getConfigure();
        configure.d(R.string.title_app_diary);
        configure.f(new AppBaseClickListener(this, 1));
        titleBar.f = titleBarItems;
        configure.a();


        // Setup view pager
        ViewPager2 viewPager = findViewById(R.id.vp_content);
        // Keeps up to two pages on each side alive offscreen. With only two tabs, both fragments
        // stay created.
        viewPager.setOffscreenPageLimit(2);
        AppDiaryPagerAdapter viewPagerAdapter = new AppDiaryPagerAdapter(this);
        viewPager.setAdapter(viewPagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tl_tabs);
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(
                // tabLayout
                tabLayout,

                // viewPager
                viewPager,

                // enableAutoRefresh
                true,

                new WaterfallSuccessCallback(viewPagerAdapter));
        // The mediator creates tabs and keeps them in sync with the pager only after attach(). The
        // last constructor argument configures each tab and is built around the adapter.
        tabLayoutMediator.attach();

        grantUsageView = findViewById(R.id.v_grant_usage);
        Button grantButton = grantUsageView.findViewById(R.id.btn_grant);
        grantButton.setOnClickListener(new ActivityFinishClickListener(this, 2));


        exactAlarmBanner = findViewById(R.id.rl_exact_alarm_banner);
        exactAlarmBanner.setOnClickListener(new ExactAlarmBannerClickListener(this));

        // Mark App Diary as entered
        if (savedInstanceState == null) {
            SharedPreferences preferences = getSharedPreferences("app_diary", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
            if (editor == null) {
                return;
            }

            editor.putBoolean("has_entered_app_diary", true);
            editor.apply();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Checked on every onStart, so a permission granted in another screen takes effect when
        // this one comes back.
        if (ScreenLauncher.isUsageAccessGranted(this)) {
            grantUsageView.setVisibility(View.GONE);
            settingsTitleBarItem.e = true;
            // The exact-alarm check uses canScheduleExactAlarms, which exists from API 31. Below
            // that level the banner is hidden.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (((AlarmManager) getSystemService(Context.ALARM_SERVICE)).canScheduleExactAlarms()) {
                    exactAlarmBanner.setVisibility(View.GONE);
                } else {
                    exactAlarmBanner.setVisibility(View.VISIBLE);
                    // The banner stays visible until the permission is granted, but the
                    // non-cancelable dialog is shown at most once per activity instance.
                    if (shouldShowExactAlarmDialog) {
                        ExactAlarmPermissionDialogFragment dialogFragment = new ExactAlarmPermissionDialogFragment();
                        dialogFragment.setCancelable(false);
                        dialogFragment.showSafely(this, "AskForExactAlarmDialogFragment");
                        shouldShowExactAlarmDialog = false;
                    }
                }
            } else {
                exactAlarmBanner.setVisibility(View.GONE);
            }
        } else {
            // Without usage access, the exact-alarm banner's visibility is left unchanged, and the
            // settings item's flag is set false before titleBar.update() applies it.
            grantUsageView.setVisibility(View.VISIBLE);
            settingsTitleBarItem.e = false;
        }
        titleBar.update();
    }

    /**
     * Fixed two-page adapter: position 0 gives today's usage and any other position gives the
     * yearly fragment.
     */
    public static final class AppDiaryPagerAdapter extends PagerFragmentAdapter {
        public final Context appContext;

        public AppDiaryPagerAdapter(AppDiaryActivity fragmentActivity) {
            super(fragmentActivity);
            appContext = fragmentActivity.getApplicationContext();
        }

        @Override
        public final int getItemCount() {
            return 2;
        }

        @Override
        public final Fragment createFragment(int position) {
            if (position == 0) {
                return new TodayAppUsageFragment();
            } else {
                return new YearlyAppUsageFragment();
            }
        }
    }

    @Override
    public final void finish() {
        // Without usage access, the screen closes at once with no ad.
        if (!ScreenLauncher.isUsageAccessGranted(this)) {
            finishActivity();
            return;
        }

        // Both outcomes close the screen, so closing never depends on the ad succeeding.
        InterstitialUtils.showInterstitialWithLoading(this, "I_AppDiary", new InterstitialUtils.InterstitialCallback() {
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


    /**
     * Dialog explaining the exact-alarm permission, made non-cancelable by onStart. Not now has no
     * listener, and Grant uses ExactAlarmDialogListener built with this fragment.
     */
    public static class ExactAlarmPermissionDialogFragment extends com.welvelix.common.ui.dialog.c_2.c_3<AppDiaryActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            com.welvelix.common.ui.dialog.c_2.a_2 builder = new com.welvelix.common.ui.dialog.c_2.a_2(getContext());
            builder.setTitle(R.string.dialog_title_exact_alarm_permission);

            builder.j = getString(R.string.dialog_msg_exact_alarm_permission);
            builder.setNegativeButton(R.string.not_now, null);
            builder.setPositiveButton(R.string.grant, new ExactAlarmDialogListener(this, 2), true);
            return builder.create();
        }
    }
}
