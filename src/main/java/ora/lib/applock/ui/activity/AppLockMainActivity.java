/*
 * Hosts the main app lock screen: a ViewPager with two tabs, an app list and advanced settings,
 * under a title bar with a settings action, in a window marked secure. Each onStart checks
 * permissions in order. Missing usage access shows the usage dialog. Usage access plus overlay
 * permission turns the toolbar on if it is not active. Usage access without overlay shows the
 * overlay prompt on the first such start and afterwards posts MainScreenRunnable after one second.
 * Back first leaves search mode, then finishes. Pending posts on the shared handler are dropped in
 * onDestroy.
 */
package ora.lib.applock.ui.activity;

import ad.appopen.AdActivityCallbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.h0_2;
import androidx.fragment.app.l0_2;
import androidx.viewpager.widget.ViewPager;

import antivirus.security.clean.master.battery.ora.R;

import com.google.android.material.tabs.TabLayout;
import com.welvelix.common.ui.view.TitleBar;

import elvifen.ui.callback.ActionClickListener;
import elvifen.ui.callback.DialogActionClickListener;

import fragments.AdvancedSettingsFragment;
import fragments.AppListFragment;

import app.ui.listeners.DialogFinishClickListener;
import app.ui.listeners.MainScreenRunnable;

import java.util.ArrayList;

import listeners.ContinueClickListener;
import listeners.MainBackClickListener;
import listeners.NotNowClickListener;
import listeners.ToolbarDialogOkClickListener;

import app.core.ThLogger;

import menu.SettingsClickListener;

import mvp.AppView;

import ora.lib.toolbar.service.ToolbarService;

import launcher.ScreenLauncher;

import services.ServiceStarter;

import toolbarhelper.ToolbarNotificationEnabler;

import toolbarstatus.ToolbarStatusChecker;

public class AppLockMainActivity extends AppLockSecureBaseActivity<AppView> implements AdActivityCallbacks {
    public static final int DEFAULT_VALUE;
    public TitleBar titleBar;
    /**
     * Cleared only in the onStart branch where usage access is granted but overlay permission is
     * not, so that branch prompts once per activity instance.
     */
    public boolean isFirstStart = true;
    /**
     * Bound to the main looper; onStart posts to it and onDestroy clears it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    static {
        DEFAULT_VALUE = 0;
        String tag = ThLogger.androidTag;
    }

    /**
     * Pager adapter with two fixed pages; f reuses a fragment the manager already holds under the
     * page's tag, or adds a new one.
     */
    public final class MainPagerAdapter extends h0_2 {
        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final int c() {
            // Page count: the app list and the advanced settings page.
            return 2;
        }

        @Override
        public final Object f(ViewPager container, int position) {

            l0_2 fragmentTransaction = c;
            FragmentManager fragmentManager = b;
            // c is created on first use, so the calls below never see null.
            if (fragmentTransaction == null) {
                c = new androidx.fragment.app.a_2(fragmentManager);
            }
            long itemId = (long) position;
            // For a container id of 42 and position 1 the tag is android:switcher:42:1, the same
            // key the lookup below uses.
            String tag = "android:switcher:" + container.getId() + ":" + itemId;

            // A fragment the manager already holds, for instance after the activity was recreated,
            // is found by its tag and reused instead of being added twice.
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment != null) {
                // Re-attach the fragment that is already known to the manager
                c.b(new l0_2.a_2(fragment, 7));

            } else {
                // Pages map by position: 0 is the app list and 1 is the advanced settings.
                if (position == 0) {
                    fragment = new AppListFragment();
                } else if (position == 1) {
                    fragment = new AdvancedSettingsFragment();
                } else {
                    fragment = null;
                }
                // The new fragment is registered under the same tag, so the lookup above finds it
                // next time.
                c.c(container.getId(), fragment, "android:switcher:" + container.getId() + ":" + itemId, 1);
            }
            // Any fragment other than d has both its menu visibility and its user visible hint
            // turned off.
            if (fragment != d) {
                fragment.setMenuVisibility(false);
                fragment.setUserVisibleHint(false);
            }
            if (position == 0) {
                AppListFragment appListFragment = (AppListFragment) fragment;
            }
            return fragment;

        }

        @Override
        public final CharSequence d(int position) {
            Context context = AppLockMainActivity.this;
            // Tab titles come from string resources by position; any other position gets no title.
            if (position == 0) {
                return context.getString(R.string.app);
            }
            if (position == 1) {
                return context.getString(R.string.advanced);
            }
            return null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE blocks screenshots and hides the window content in the recents
        // view.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_applock_main);

        ArrayList<TitleBar.i_2> titleBarItems = new ArrayList<>();
        titleBarItems.add(new TitleBar.i_2(new TitleBar.b_2(R.drawable.ic_vector_title_setting), new TitleBar.e_2(antivirus.security.clean.master.battery.ora.R.string.settings), new SettingsClickListener(this)));

        titleBar = (TitleBar) findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
        TitleBar.a_2 configure = titleBar.getConfigure();
        configure.d(R.string.title_app_lock);
        configure.titleBar.f = titleBarItems;
        MainBackClickListener backViewListener = new MainBackClickListener(this, 0);
        configure.f(backViewListener);

        configure.a();

        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_content);
        // With only two pages, a limit of 3 keeps both fragments alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        ((TabLayout) findViewById(R.id.tl_tabs)).setupWithViewPager(viewPager);
        // In search mode, Back returns the title bar to view mode and stays on the screen;
        // otherwise it finishes the activity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                if (titleBar.getTitleMode() == TitleBar.TitleMode.Search) {
                    titleBar.switchTitleMode(TitleBar.TitleMode.View);
                    return;
                }
                finish();
            }
        });
    }

    /** Closes the dialog shown under the tag, if one is. */
    public final void dismissDialogByTag(String tag) {
        Fragment dialog = getSupportFragmentManager().findFragmentByTag(tag);
        // instanceof is false for null, so an unknown tag does nothing.
        if (dialog instanceof androidx.fragment.app.DialogFragment) {
            ((androidx.fragment.app.DialogFragment) dialog).dismissAllowingStateLoss();
        }
    }

    @Override
    public final void onDestroy() {
        // Drops any MainScreenRunnable still waiting, so it cannot run after the activity is
        // destroyed.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A usage dialog left from an earlier start is closed first, so the checks below begin
        // with none shown.
        dismissDialogByTag("GrantUsageAccessDialogFragment");
        if (!ScreenLauncher.hasUsageAccess(this)) {
            SharedPreferences preferences = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            boolean showNegativeButton = false;
            if (preferences != null) {
                // GrantUsageAccessDialog.onStart sets this flag, so the first prompt has no Not
                // now button and later prompts do.
                showNegativeButton = preferences.getBoolean("has_shown_usage_access_guide", false);
            }
            GrantUsageAccessDialog dialog = new GrantUsageAccessDialog();
            // Back presses and outside taps do not dismiss it.
            dialog.setCancelable(false);
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_negative_button", showNegativeButton);
            dialog.setArguments(bundle);
            dialog.showSafely(this, "GrantUsageAccessDialogFragment");
        } else if (ScreenLauncher.hasOverlayPermission(this)) {
            // If the toolbar is already active, nothing happens on this start.
            if (!ToolbarStatusChecker.isToolbarActive(this)) {
                ToolbarNotificationEnabler.getInstance(this).enableToolbarNotification();
                ServiceStarter.with(this).serviceClass = ToolbarService.class;
                ToolbarStartedDialog dialog = new ToolbarStartedDialog();
                dialog.setCancelable(false);
                dialog.showSafely(this, "ToolbarStartedDialogFragment");
            }
        } else if (this.isFirstStart) {
            dismissDialogByTag("GrantFloatWindowDialogFragment");
            // The permission is checked again, and the dialog is shown only if no fragment is
            // registered under its tag.
            if (!ScreenLauncher.hasOverlayPermission(this) && getSupportFragmentManager().findFragmentByTag("GrantFloatWindowDialogFragment") == null) {
                new GrantFloatWindowDialog().showSafely(this, "GrantFloatWindowDialogFragment");
            }
            this.isFirstStart = false;
        } else {
            // Later starts in this state post MainScreenRunnable to run after 1000 ms.
            this.handler.postDelayed(new MainScreenRunnable(this, 1), 1000);
        }
    }

    /**
     * Overlay prompt built from the shared tip layout: an attention image on a yellow background,
     * the grant message, Not now and Continue buttons, and a close icon.
     */
    public static class GrantFloatWindowDialog extends com.welvelix.common.ui.dialog.c_2.c_3<AppLockMainActivity> {

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            View dialogView = View.inflate(this.getContext(), R.layout.dialog_common_tip, null);

            dialogView.findViewById(antivirus.security.clean.master.battery.ora.R.id.iv_close).setOnClickListener(new ActionClickListener(this, 2));

            ImageView ivTip = dialogView.findViewById(R.id.iv_tip);
            ivTip.setImageResource(R.drawable.img_attention_permission);

            ImageView ivTopBg = dialogView.findViewById(R.id.iv_top_bg);
            ivTopBg.setImageDrawable(new ColorDrawable(ContextCompat.getColor(this.getContext(), R.color.attention_yellow)));

            TextView tvDesc = dialogView.findViewById(R.id.tv_desc);
            tvDesc.setText(R.string.dialog_msg_applock_grant_permission);

            Button btnNo = dialogView.findViewById(R.id.btn_negative);
            btnNo.setText(R.string.not_now);
            btnNo.setOnClickListener(new NotNowClickListener(this, 0));

            Button btnYes = dialogView.findViewById(R.id.btn_positive);
            btnYes.setText(R.string.th_continue);

            btnYes.setOnClickListener(new ContinueClickListener(this, 0));

            com.welvelix.common.ui.dialog.c_2.a_2 builder = new com.welvelix.common.ui.dialog.c_2.a_2(this.getContext());
            builder.z = 8;
            builder.y = dialogView;
            return builder.create();
        }
    }

    /**
     * Usage access prompt whose Not now button depends on the show_negative_button argument.
     */
    public static class GrantUsageAccessDialog extends com.welvelix.common.ui.dialog.c_2.c_3<AppLockMainActivity> {

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // A missing argument counts as true, so the Not now button is shown.
            boolean showNegativeButton = getArguments().getBoolean("show_negative_button", true);
            com.welvelix.common.ui.dialog.c_2.a_2 builder = new com.welvelix.common.ui.dialog.c_2.a_2(this.getContext());
            builder.setTitle(R.string.dialog_title_applock_grant_usage_access);
            builder.setMessage(R.string.dialog_msg_applock_grant_usage_access);
            builder.setPositiveButton(antivirus.security.clean.master.battery.ora.R.string.ok, new DialogActionClickListener(this, 1), true);
            if (showNegativeButton) {
                builder.setNegativeButton(R.string.not_now, new DialogFinishClickListener(this, 1));
            }
            return builder.create();
        }

        @Override
        public final void onStart() {
            super.onStart();
            Context context = this.getContext();
            // The negative button is recoloured only when a context is attached.
            if (context != null) {
                ((AlertDialog) this.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.icon_weak));
            }
            // Records that the guide has been shown, which makes the activity's next prompt offer
            // Not now.
            SharedPreferences preferences = this.getContext().getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = null;
            if (preferences != null) {
                editor = preferences.edit();
            }
            if (editor != null) {
                editor.putBoolean("has_shown_usage_access_guide", true);
                editor.apply();
            }
        }
    }

    /**
     * Shown by onStart right after the toolbar notification is enabled, with only an OK button.
     */
    public static class ToolbarStartedDialog extends com.welvelix.common.ui.dialog.c_2.c_3<AppLockMainActivity> {

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            com.welvelix.common.ui.dialog.c_2.a_2 builder = new com.welvelix.common.ui.dialog.c_2.a_2(this.getContext());
            builder.setTitle(R.string.dialog_title_toolbar_started_in_applock);
            builder.setMessage(R.string.dialog_content_toolbar_started_in_applock);
            builder.setPositiveButton(antivirus.security.clean.master.battery.ora.R.string.ok, new ToolbarDialogOkClickListener(this), true);
            return builder.create();
        }
    }
}
