/*
 * Main notification clean screen: it lists the junk notifications the presenter supplies and shows
 * enable, empty and grant-access states. It plays the clean animation and then hands off to the
 * shared result flow. The presenter pushes lists through showJunkNotifications. Once cleanStarted
 * is set, later lists and back presses are ignored. hasNotifications decides whether finish first
 * shows an interstitial. The "notification_clean" preferences file holds the guide flag and
 * "show_open_success_in_list", which adds a tip item with notificationId -1 to the list. Tapping a
 * real item cleans it, then replays its saved PendingIntent or launches the app.
 */
package ora.lib.telsara.ui.activity;

import action.ActivityActionListener;

import ad.appopen.AdActivityCallbacks;
import ad.appopen.AdManager;

import adtype.AdType;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.antivirus.DispatchRunnable;
import app.core.ThLogger;
import app.dialog.ActivityDialogHost;
import app.util.InterstitialUtils;
import app.util2.FragmentArgumentsHelper;

import launcher.ScreenLauncher;

import com.applovin.impl.aa_2;
import com.applovin.impl.z9_2;
import com.bumptech.glide.Glide;
import antivirus.security.clean.master.battery.ora.R;
import com.welvelix.common.ui.dialog.ProgressDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import usage.NetworkUsageRecorder;
import config.NotificationCleanConfig;

import b90.TelsaRaMainContract;
import b90.TelsaRaMainView;

import fileutil.PathUtils;

import app.runnables.EventRunnable;

import home.HomeActionHandler;

import io.bidmachine.z0_2;

import junklist.JunkNotificationTouchCallback;
import junklist.JunkNotificationsAdapter;

import viewsupport.ViewSupport;

import telsara.listener.ActivityNotificationSupplier;
import telsara.listener.PresenterNotificationClickListener;
import telsara.listener.RemoveNotificationClickListener;
import telsara.listener.RemoveNotificationItemClickListener;

import pkg.CallbackThread;
import utils.PackageUtils;

import mvp.RequiresPresenter;

import cleanresult.CleanCallback;
import cleanresult.CleanItemInfo;

import titlebar.TitleBackListener;

import ui.listener.ActivityClickListener;
import ui.listener.NotificationAccessClickListener;
import ui.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import ora.lib.common.ui.activity.PerformCleanActivity;
import ora.lib.main.ui.view.TaskCompleteAnimView;
import ora.lib.telsara.model.JunkNotificationInfo;
import ora.lib.telsara.ui.presenter.TelsaRaMainPresenter;
import ora.lib.telsara.ui.view.GraffitiView;

/**
 * The annotation names the presenter class behind presenterDelegate, which handleNotificationClick
 * uses to clean a single notification.
 */
@RequiresPresenter(TelsaRaMainPresenter.class)
public class TelsaRaMainActivity extends PerformCleanActivity<TelsaRaMainContract> implements TelsaRaMainView, AdActivityCallbacks {

    public static final ThLogger LOG9 = new ThLogger("TelsaRaMainActivity");

    public View dataView;
    public View emptyView;
    public View enableView;

    public TitleBar titleBar;
    public JunkNotificationsAdapter adapter;
    public TextView cleanResultText;
    public View grantUsageView;
    /**
     * Set to true in startCleanAnimation and never reset in this class; from then on
     * showJunkNotifications returns early and back presses do nothing.
     */
    public boolean cleanStarted = false;
    public GraffitiView graffitiView;
    public CleanItemInfo cleanItemInfo;
    public ViewGroup cleanResultView;
    public TaskCompleteAnimView taskCompleteAnimView;
    public ImageView okImageView;
    public final Handler handler7 = new Handler(Looper.getMainLooper());
    /**
     * The native ad placement for the result screen; it is passed to performCleanTask in
     * showTaskResult and registered in onCreate.
     */
    public final CleanCallback nativeAdHelper = new CleanCallback("N_TR_TelsaRa");

    @Override
    public final String getFirstAdPlacement() {
        return "I_TRA_TelsaRa";
    }

    @Override
    public final String getResultAdPlacement() {
        return "I_TRB_TelsaRa";
    }

    @Override
    public final void showTaskResult() {
        CleanItemInfo itemInfo = cleanItemInfo;
        performCleanTask(4, antivirus.security.clean.master.battery.ora.R.id.main, itemInfo, nativeAdHelper, okImageView, 500);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(antivirus.security.clean.master.battery.ora.R.layout.activity_notification_clean_main);

        // Registers all four placements used by this screen on entry, including the one finish
        // shows and the two returned by the placement getters.
        AdManager.getInstance().onSceneEntered(AdType.Interstitial, "I_NotificationCleaner");
        AdManager.getInstance().onSceneEntered(AdType.Interstitial, "I_TRA_TelsaRa");
        AdManager.getInstance().onSceneEntered(AdType.Interstitial, "I_TRB_TelsaRa");
        AdManager.getInstance().onSceneEntered(AdType.Native, "N_TR_TelsaRa");

        titleBar = findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(antivirus.security.clean.master.battery.ora.R.string.title_notification_clean);
        configure.setBackButtonListener(new com.vungle.ads.b_2(TelsaRaMainActivity.this, 1));
        configure.apply();

        dataView = findViewById(antivirus.security.clean.master.battery.ora.R.id.v_data);
        emptyView = findViewById(antivirus.security.clean.master.battery.ora.R.id.v_empty);

        enableView = findViewById(antivirus.security.clean.master.battery.ora.R.id.rl_enable_view);
        findViewById(antivirus.security.clean.master.battery.ora.R.id.btn_enable).setOnClickListener(
                new ActivityActionListener(TelsaRaMainActivity.this, 3));

        grantUsageView = findViewById(antivirus.security.clean.master.battery.ora.R.id.v_grant_usage);
        grantUsageView.findViewById(antivirus.security.clean.master.battery.ora.R.id.btn_grant).setOnClickListener(
                new NotificationAccessClickListener(TelsaRaMainActivity.this, 2));

        RecyclerView rvJunkNotifications = findViewById(antivirus.security.clean.master.battery.ora.R.id.rv_junk_notifications);
        rvJunkNotifications.setHasFixedSize(true);
        rvJunkNotifications.setLayoutManager(new LinearLayoutManager(this));

        adapter = new JunkNotificationsAdapter(this);
        // adapterCallbacks is a field initializer, so it is already assigned when onCreate runs,
        // even though it is declared further down.
        adapter.listener = adapterCallbacks;

        rvJunkNotifications.setAdapter(adapter);
        ViewUtils.setupFastScroller(rvJunkNotifications, false, null);

        // Attach the item touch helper to the list
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new JunkNotificationTouchCallback(adapter));
        // Attaches a touch callback built on the same adapter, so touch gestures on the list act
        // on the adapter's items.
        itemTouchHelper.attachToRecyclerView(rvJunkNotifications);

        findViewById(antivirus.security.clean.master.battery.ora.R.id.btn_clean_all).setOnClickListener(
                new ActivityClickListener(this, 1));

        // Clean result
        cleanResultView = findViewById(antivirus.security.clean.master.battery.ora.R.id.v_clean_result);
        graffitiView = findViewById(antivirus.security.clean.master.battery.ora.R.id.graffiti_view);
        cleanResultText = findViewById(antivirus.security.clean.master.battery.ora.R.id.tv_clean_result);
        taskCompleteAnimView = findViewById(antivirus.security.clean.master.battery.ora.R.id.task_complete_anim_view);
        okImageView = findViewById(antivirus.security.clean.master.battery.ora.R.id.iv_ok);

        // Handle back click
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                // While the clean animation runs, back is swallowed so the animation and the
                // result cannot be cut short; otherwise it goes through the finish override.
                if (!cleanStarted) {
                    TelsaRaMainActivity.this.finish();
                }
            }
        });

        // Show guide once
        SharedPreferences guidePreferences =
                NetworkUsageRecorder.getInstance(this).context.getSharedPreferences("notification_clean", Context.MODE_PRIVATE);
        // The flag is set by TelsaRaGuideActivity. This finish goes through the override
        // below, and since hasNotifications is still false here it closes without an interstitial.
        // The rest of onCreate still runs after finish.
        if (guidePreferences == null || !guidePreferences.getBoolean("notification_clean_show_guide", false)) {
            startActivity(new Intent(this, TelsaRaGuideActivity.class));
            TelsaRaMainActivity.this.finish();
        }

        // Check if shall show open success
        Intent intent = getIntent();
        // The "remind_open_success" extra only sets the preference. The tip item itself appears
        // the next time showJunkNotifications runs.
        if (intent != null && intent.getBooleanExtra("remind_open_success", false)) {
            SharedPreferences sharedPreferences = getSharedPreferences("notification_clean", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
            if (editor != null) {
                editor.putBoolean("show_open_success_in_list", true);
                editor.apply();
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.getBooleanExtra("remind_open_success", false)) {
            SharedPreferences sharedPreferences = getSharedPreferences("notification_clean", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
            if (editor != null) {
                editor.putBoolean("show_open_success_in_list", true);
                editor.apply();
            }
        }
    }

    /**
     * Handles a tap on a list item. The tip item only clears its flag. A real notification is
     * cleaned through the presenter, then its saved PendingIntent is sent or the app's launch
     * intent is started.
     */
    public final void handleNotificationClick(JunkNotificationInfo junkNotificationInfo) {
        int notificationId = junkNotificationInfo.notificationId;
        String packageName = junkNotificationInfo.packageName;

        // An id of -1 marks the "open success" tip. Clearing the preference as well as the adapter
        // flag keeps the tip from coming back on the next list update.
        if (notificationId == -1) {
            // The "open success" tip item, not a real notification
            SharedPreferences sharedPreferences = getSharedPreferences("notification_clean", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
            if (editor != null) {
                editor.putBoolean("show_open_success_in_list", false);
                editor.apply();
            }
            adapter.setShowOpenSuccess(false);
            return;
        }

        presenterDelegate.getPresenter().cleanNotification(junkNotificationInfo);

        // Take the pending intent saved for the notification
        NetworkUsageRecorder nurDb = NetworkUsageRecorder.getInstance(this);
        String key = packageName + "://notificationId:" + junkNotificationInfo.notificationId;
        HashMap pendingIntents = nurDb.pendingIntents;
        PendingIntent pendingIntent = (PendingIntent) pendingIntents.get(key);
        // The entry is removed before any send is tried, so each saved PendingIntent is used at
        // most once, even if sending it fails.
        pendingIntents.remove(key);
        if (pendingIntent != null) {
            // The saved intent is only sent up to API 33. On newer versions, or when sending
            // throws CanceledException, control falls through to the launch intent below; a
            // successful send returns early.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
                try {
                    pendingIntent.send();
                    LOG9.debug("PendingIntent sent");
                    return;
                } catch (PendingIntent.CanceledException e) {
                    LOG9.error("PendingIntent can NOT be sent, notificationId: " + junkNotificationInfo.notificationId, e);
                }
            }
        }
        PackageManager packageManager = getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);
        // getLaunchIntentForPackage returns null for a package without a launcher activity, and
        // then nothing is opened.
        if (intent != null) {
            LOG9.debug("LauncherIntent startScanning");
            startActivity(intent);
        }
    }

    /**
     * Detail dialog for one junk notification. It needs a JunkNotificationInfo parcelable under
     * the "notification_info" argument, because the code reads its fields without a null check.
     */
    public static class NotificationDetailSheet extends ActivityDialogHost<TelsaRaMainActivity> {

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
            View customView = inflater.inflate(antivirus.security.clean.master.battery.ora.R.layout.sheet_notification_clean_detail,
                    container, false);

            Bundle args = getArguments();
            JunkNotificationInfo junkNotificationInfo = args.getParcelable("notification_info");

            ImageView ivAppIcon = customView.findViewById(R.id.iv_app_icon);
            TextView tvAppName = customView.findViewById(R.id.tv_app_name);
            TextView tvNotificationTime = customView.findViewById(antivirus.security.clean.master.battery.ora.R.id.tv_time);
            TextView tvNotificationTitle = customView.findViewById(antivirus.security.clean.master.battery.ora.R.id.tv_title);
            TextView tvNotificationContent = customView.findViewById(antivirus.security.clean.master.battery.ora.R.id.tv_content);

            // App info
            String appName = PackageUtils.getAppName(tvAppName.getContext(), junkNotificationInfo.packageName);
            tvAppName.setText(appName);

            // Notification info
            tvNotificationTitle.setText(junkNotificationInfo.title);
            // Hides the content line when the text is null or empty, so no blank row is left under
            // the title.
            if (TextUtils.isEmpty(junkNotificationInfo.content)) {
                tvNotificationContent.setVisibility(View.GONE);
                tvNotificationContent.setText(null);
            } else {
                tvNotificationContent.setVisibility(View.VISIBLE);
                tvNotificationContent.setText(junkNotificationInfo.content);
            }
            tvNotificationTime.setText(PathUtils.formatTime(tvNotificationTime.getContext(), junkNotificationInfo.timestamp));

            // The "open success" tip item
            if (junkNotificationInfo.notificationId == -1) {
                Glide.with(ivAppIcon.getContext())
                        .load(antivirus.security.clean.master.battery.ora.R.drawable.ic_vector_notification_clean_blue)
                        .into(ivAppIcon);

                customView.findViewById(antivirus.security.clean.master.battery.ora.R.id.btn_delete).setVisibility(View.GONE);

                Button btnOpen = customView.findViewById(antivirus.security.clean.master.battery.ora.R.id.btn_open);
                btnOpen.setText(R.string.ok);
                btnOpen.setOnClickListener(new RemoveNotificationClickListener(this, junkNotificationInfo));

            } else {
                // Passes the notification object itself to Glide as the image model, rather than a
                // URL or resource id.
                Glide.with(ivAppIcon.getContext()).load(junkNotificationInfo).into(ivAppIcon);
                customView.findViewById(antivirus.security.clean.master.battery.ora.R.id.btn_delete).setOnClickListener(
                        new PresenterNotificationClickListener(this, junkNotificationInfo));
                customView.findViewById(antivirus.security.clean.master.battery.ora.R.id.btn_open).setOnClickListener(
                        new RemoveNotificationItemClickListener(this, junkNotificationInfo));
            }

            return customView;
        }
    }

    /**
     * Anonymous listener with no overridden methods, handed to the adapter in onCreate.
     */
    public final JunkNotificationsAdapter.Listener adapterCallbacks = new JunkNotificationsAdapter.Listener() {};

    @Override
    public final void onStart() {
        super.onStart();

        // Without the permission, the grant view stays visible and the title bar keeps the plain
        // setup from onCreate, without the settings button.
        if (!ScreenLauncher.isPermissionGranted(this)) {
            grantUsageView.setVisibility(View.VISIBLE);
            return;
        }
        setupTitleBar();
        grantUsageView.setVisibility(View.GONE);
    }

    public final void setupTitleBar() {
        // This runs on every onStart, but a fresh list replaces buttonItems each time, so the
        // settings button never duplicates.
        ArrayList<TitleBar.ButtonItem> configureTitleItem = new ArrayList<>();

        TitleBar.ButtonItem settingItem = new TitleBar.ButtonItem();
        settingItem.icon = new TitleBar.ResIcon(antivirus.security.clean.master.battery.ora.R.drawable.ic_vector_notification_clean_setting);
        settingItem.text = new TitleBar.ResText(R.string.settings);
        settingItem.clickListener = new HomeActionHandler(this);
        configureTitleItem.add(settingItem);

        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(antivirus.security.clean.master.battery.ora.R.string.title_notification_clean);
        configure.setBackButtonListener(new TitleBackListener(this, 2));
        titleBar.buttonItems = configureTitleItem;
        configure.apply();
    }

    /**
     * Shows the junk notifications, or the enable view if notification clean is disabled.
     *
     * @param junkNotifications notifications to show
     */
    @Override
    public final void showJunkNotifications(ArrayList<JunkNotificationInfo> junkNotifications) {
        // After cleaning starts, incoming lists are dropped so the list does not change under the
        // animation.
        if (cleanStarted) {
            return;
        }

        // When notification clean is disabled, only the enable view shows, and the adapter's list
        // and tip are cleared.
        if (!NotificationCleanConfig.isEnabled(NetworkUsageRecorder.getInstance(this).context)) {
            enableView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            dataView.setVisibility(View.GONE);

            adapter.junkNotifications = null;
            adapter.notifyDataSetChanged();
            adapter.setShowOpenSuccess(false);
            return;
        }

        // Log show junk notifications
        LOG9.debug("==> showJunkNotifications, size: " + junkNotifications.size());

        // Show the "open success" tip item if required
        SharedPreferences sharedPreferences = getSharedPreferences("notification_clean", Context.MODE_PRIVATE);
        // This only turns the tip on. If the preference is false, the adapter keeps whatever tip
        // state it already had, which handleNotificationClick turns off.
        if (sharedPreferences != null && sharedPreferences.getBoolean("show_open_success_in_list", false)) {
            adapter.setShowOpenSuccess(true);
        }

        // Set junk notifications to adapter
        adapter.junkNotifications = junkNotifications;
        adapter.notifyDataSetChanged();

        // Hide "enable" view
        enableView.setVisibility(View.GONE);

        // Show "empty" view if no items to show
        boolean isEmpty = junkNotifications.isEmpty();
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        dataView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

        // hasNotifications is only ever set to true. After any non-empty list, finish shows the
        // interstitial even if a later list is empty.
        if (!isEmpty) {
            hasNotifications = true;
        }
    }

    @Override
    public final void startCleanAnimation() {
        // The flag is set before the animation starts, so a list that arrives mid-animation is
        // already ignored.
        cleanStarted = true;
        graffitiView.setVisibility(View.VISIBLE);
        graffitiView.post(new EventRunnable(graffitiView, 2));
        graffitiView.setListener(new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.a_2(this, 4));
    }

    public boolean hasNotifications;

    @Override
    public final void finish() {
        // With no notifications shown, the screen closes at once. Otherwise an interstitial is
        // shown with a loading step, and both the shown and the failed callbacks close the screen,
        // so finishing never depends on the ad.
        if (!hasNotifications) {
            finishActivity();
            return;
        }

        InterstitialUtils.showInterstitialWithLoading(this, "I_NotificationCleaner", new InterstitialUtils.InterstitialCallback() {
                @Override
                public void onAdShown() {
                    finishActivity();
                }

                @Override
                public void onAdFailed(Activity activity) {
                    finishActivity();
                }
        });
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On a result with request code 101, shows a non-cancelable "please wait" dialog tagged
        // "dialog_tag_nc" and starts a CallbackThread built from a notification supplier and three
        // actions bound to this activity. The dialog is not dismissed in this method.
        if (requestCode == 101) {
            getApplicationContext();

            // Show a progress dialog while loading
            ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
            parameter.message = getResources().getString(R.string.please_wait);
            parameter.cancelable = false;
            // A random UUID gives each progress dialog its own identifier.
            parameter.uuid = UUID.randomUUID().toString();
            ProgressDialogFragment progressDialog = new ProgressDialogFragment();
            FragmentArgumentsHelper.setArgument("parameter", parameter, progressDialog);
            progressDialog.listener = null;
            progressDialog.showSafely(this, "dialog_tag_nc");

            ActivityNotificationSupplier notificationSupplier = new ActivityNotificationSupplier(this);
            DispatchRunnable handler = new DispatchRunnable(this, 3);
            z9_2 successAction = new z9_2(this, 2);
            aa_2 exceptionAction = new aa_2(this, 3);
            new CallbackThread(notificationSupplier, handler, exceptionAction, successAction).start();
        }
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        View vMain = findViewById(antivirus.security.clean.master.battery.ora.R.id.main);
        z0_2 insetsListener = new z0_2(this);
        // Runs after onCreate so the R.id.main view from the content layout exists before the
        // listener is set on it.
        ViewSupport.Impl.setListener(vMain, insetsListener);
    }
}
