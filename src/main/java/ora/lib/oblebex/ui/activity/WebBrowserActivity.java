/*
 * Hosts the browser screen. Each tab is a WebBrowserTabFragment in one container, tagged from its
 * tab id, and currentTabId records which one is shown. The presenter reports tabs through
 * onTabsLoaded, which removes fragments whose tabs are gone and then navigates. navigateToTab
 * hides the old fragment and then shows or creates the target in one immediately committed
 * transaction. Downloads, app launches, exits and page-element menus go through confirmation
 * dialogs, while tabs, bookmarks, URL editing and file choosing go through result launchers.
 * finish plays an interstitial first and finishes from its callbacks.
 */
package ora.lib.oblebex.ui.activity;

import app.oblebex.task.EditUrlListener;
import app.oblebex.task.ManageTabDispatchTask;

import adtype.AdType;

import ad.appopen.AdActivityCallbacks;
import ad.appopen.AdManager;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.browser.callback.NewTabAnimationUpdateListener;
import app.browser.callback.NewTabShowAnimationListener;

import antivirus.security.clean.master.battery.ora.R;

import chooser.FileChooserResultCallback;

import com.applovin.impl.sdk.nativeAd.f_2;

import contract.ItemUpdater;
import contract.WebBrowserView;

import app.browser.dialog.DownloadConfirmFragment;
import app.browser.dialog.ExitConfirmFragment;
import app.browser.dialog.OpenAppConfirmFragment;
import app.browser.dialog.WebElementOptionsFragment;

import app.util.InterstitialUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import browserui.ActionConfirmCallback;
import browserui.DeferredMessageRunnable;
import browserui.MessageBarActionListener;
import listener.TabFragmentAttachListener;

import app.core.ThLogger;

import logutil.LogHelper;

import mvp.RequiresPresenter;

import ora.lib.oblebex.ui.presenter.WebBrowserPresenter;
import ora.lib.oblebex.ui.view.BrowserMessageBar;
import ora.lib.oblebex.ui.view.NewTabAnimationView;
import ora.lib.oblebex.ui.view.WebBrowserExitAnimView;

import permission.PermissionHelper;

import webtab.WebBrowserTabFragment;

import browsermodel.TabInfo;


import app.web.UrlUtils;

import utils.PackageUtils;

@RequiresPresenter(WebBrowserPresenter.class)
public class WebBrowserActivity extends WebBrowserBaseActivity<ItemUpdater>
        implements WebBrowserView, WebBrowserTabFragment.WebTabHost, AdActivityCallbacks {
    public static final ThLogger LOGGER = new ThLogger("WebBrowserActivity");
    public static final String[] WRITE_STORAGE_PERMISSIONS = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Set by onShowFileChooser just before the chooser is launched; each new request replaces the
     * previous callback.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public WebBrowserExitAnimView exitAnimView;
    public View exitCompleteLayout;
    /**
     * Registered in onCreate and unregistered and nulled in onDestroy. Below Android R it also
     * checks and requests the storage permission for downloads.
     */
    public PermissionHelper titleHelper;
    public BrowserMessageBar messageBar;
    public NewTabAnimationView newTabAnimationView;
    public View loadingView;
    /**
     * Bound to the main looper so that delayed tasks such as the tab dispatch run on the UI
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Starts at 0 until the first navigation. The back handler and navigateToTab locate the
     * visible fragment through this id's tag.
     */
    public long currentTabId;
    /**
     * While true, back presses are ignored completely.
     */
    public boolean isNavigating = false;

    /**
     * Launched by showTabs to open WebBrowserManageTabActivity. Launchers must be registered
     * before the activity starts, which is why all four are created as fields.
     */
    public final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new com.applovin.impl.sdk.nativeAd.e_2(this)
    );

    /**
     * Launched by openUrl with the current URL under the "url" extra.
     */
    public final ActivityResultLauncher<Intent> openUrlLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new f_2(this)
    );

    /**
     * Launched by openBookmarks to open WebBrowserBookmarkActivity.
     */
    public final ActivityResultLauncher<Intent> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new com.applovin.impl.sdk.nativeAd.g_2(this)
    );

    /**
     * Launched by onShowFileChooser with the intent that WebView builds.
     */
    public final ActivityResultLauncher<Intent> fileChooserLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new FileChooserResultCallback(this)
    );

    public static String toTabFragmentTag(long tabId) {
        return "wb://tabId=" + tabId;
    }

    @Override
    public final void closeTab(long tabId) {
        presenterDelegate.getPresenter().closeTab(tabId);
    }

    @Override
    public final void onDownloadRequested(String url, String mimeType, String fileName, String referrerUrl) {
        DownloadConfirmFragment fragment = new DownloadConfirmFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("mime_type", mimeType);
        args.putString("file_name", fileName);
        args.putString("referrer_url", referrerUrl);
        fragment.setArguments(args);
        fragment.showDialog(this, "DownloadConfirmDialogFragment");
    }

    @Override
    public final void openShare() {
        // Shows the same exit confirmation dialog, under the same tag, as the last step of the
        // back handler.
        new ExitConfirmFragment().showDialog(this, "ExitWebBrowserConfirmDialogFragment");
    }

    @Override
    public final void showTabs() {
        Intent intent = new Intent(this, WebBrowserManageTabActivity.class);
        settingsLauncher.launch(intent, null);
    }

    @Override
    public final void openExternalApp(String packageName, Intent intent, boolean isInChooser) {
        // A chooser launch, or a launch of the com.android.vending package (compared
        // case-insensitively), starts at once. Any other package first asks through
        // OpenAppConfirmFragment.
        if (!isInChooser && !"com.android.vending".equalsIgnoreCase(packageName)) {
            OpenAppConfirmFragment fragment = new OpenAppConfirmFragment();
            Bundle args = new Bundle();
            args.putParcelable("intent", intent);
            args.putString("package_name", packageName);
            fragment.setArguments(args);
            fragment.showDialog(this, "OpenAppConfirmDialogFragment");
        } else {
            startActivitySafely(intent);
        }
    }

    @Override
    public final void openBookmarks() {
        Intent intent = new Intent(this, WebBrowserBookmarkActivity.class);
        permissionLauncher.launch(intent, null);
    }

    @Override
    public final void applyOverrideConfiguration(Configuration configuration) {
        // On API 25 and below, the override configuration is dropped without calling super.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            return;
        }
        super.applyOverrideConfiguration(configuration);
    }

    @Override
    public final void finish() {
        // The activity is not closed here; finishActivity runs whether the ad is shown or fails,
        // so each call goes through the ad flow first.
        InterstitialUtils.showInterstitialWithLoading(this, "I_ObleBex", new InterstitialUtils.InterstitialCallback() {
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
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onTabsLoaded(ArrayList tabs, long currentTabId, Message message) {
        // While the loading view is still showing, a dispatch task is posted to
        // run after 500 ms.
        if (loadingView.getVisibility() != View.GONE) {
            ManageTabDispatchTask dispatchTask = new ManageTabDispatchTask(this, 1);
            handler.postDelayed(dispatchTask, 500L);
        }

        // The tags are built in the same format as the fragments' own tags, so fragments whose tab
        // no longer exists can be found by a set lookup.
        Set<String> tabFragmentTags = new HashSet<>();
        for (Object tab : tabs) {
            tabFragmentTags.add(toTabFragmentTag(((TabInfo) tab).id));
        }

        List<WebBrowserTabFragment> fragmentsToRemove = new ArrayList<>();
        for (WebBrowserTabFragment fragment : getTabFragments()) {
            if (!tabFragmentTags.contains(fragment.getTag())) {
                fragmentsToRemove.add(fragment);
            }
        }

        if (!fragmentsToRemove.isEmpty()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (WebBrowserTabFragment fragment : fragmentsToRemove) {
                transaction.remove(fragment);
            }
            // The commit runs synchronously, so the lookups in navigateToTab below no longer see
            // the removed fragments. It also tolerates state that has already been saved.
            transaction.commitNowAllowingStateLoss();
        }

        // With an empty list every tab fragment has just been removed, and nothing is shown in
        // their place.
        if (tabs.isEmpty()) {
            LOGGER.error("Tabs are empty, should not be here!", null);
            return;
        }

        // Only the matching current tab receives the opener message. The fallback below opens the
        // first tab with a null message, so in that case the message is dropped.
        for (Object item : tabs) {
            TabInfo tab = (TabInfo) item;
            if (tab.id == currentTabId) {
                navigateToTab(currentTabId, tab.url, message);
                return;
            }
        }

        LOGGER.error("Current tab id is not available, show the first tab", null);
        TabInfo firstTab = (TabInfo) tabs.get(0);
        navigateToTab(firstTab.id, firstTab.url, null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the activity is already finishing after the base setup, no layout, listeners or
        // preferences are touched.
        if (isFinishing()) {
            return;
        }

        setContentView(R.layout.activity_web_browser);
        AdManager.getInstance().onSceneEntered(AdType.Interstitial, "I_ObleBex");
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                // Back is consumed in order: while navigating, then during the new-tab animation,
                // then to leave search mode, then to go back in web history, then to close the
                // current tab, and finally by asking to exit.
                if (isNavigating) {
                    return;
                }
                NewTabAnimationView animView = newTabAnimationView;
                // During the animation, back only clears the deferred action that createNewTab
                // stored; the animation itself keeps running.
                if (animView.animating) {
                    animView.endAction = null;
                    return;
                }

                WebBrowserTabFragment fragment =
                        (WebBrowserTabFragment) getSupportFragmentManager().findFragmentByTag(toTabFragmentTag(currentTabId));
                if (fragment != null) {
                    if (fragment.locationBar.searchPanel.getVisibility() == View.VISIBLE) {
                        fragment.locationBar.setInSearchMode(false);
                        return;
                    } else if (fragment.webView.canGoBack()) {
                        fragment.webView.goBack();
                        return;
                    }
                }

                // If the presenter closes a tab, the press is consumed with nothing else done. The
                // exit dialog appears only when no tab could be closed.
                if (!presenterDelegate.getPresenter().tryCloseCurrentTab()) {
                    new ExitConfirmFragment().showDialog(WebBrowserActivity.this, "ExitWebBrowserConfirmDialogFragment");
                    return;
                }
            }
        });

        newTabAnimationView = findViewById(R.id.v_new_tab_animation);
        messageBar = findViewById(R.id.message_bar);
        loadingView = findViewById(R.id.v_loading);
        exitAnimView = findViewById(R.id.view_exit_anim);
        exitCompleteLayout = findViewById(R.id.rl_exit_complete);

        getSupportFragmentManager().addFragmentOnAttachListener(new TabFragmentAttachListener(this));

        // Record entry
        SharedPreferences prefs = getSharedPreferences("secure_browser", MODE_PRIVATE);
        // Both writes go to the "secure_browser" file, the same one WebBrowserBaseActivity reads
        // "allow_screenshot" from. The entry flag and the entry time are each written on every
        // creation.
        SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
        if (editor != null) {
            editor.putBoolean("has_entered_secure_browser", true);
            editor.apply();
        }

        long now = System.currentTimeMillis();
        SharedPreferences prefs2 = getSharedPreferences("secure_browser", MODE_PRIVATE);
        SharedPreferences.Editor editor2 = prefs2 == null ? null : prefs2.edit();
        if (editor2 != null) {
            editor2.putLong("last_entered_secure_browser_time", now);
            editor2.apply();
        }

        titleHelper = new PermissionHelper(this, R.string.title_secure_browser);
        titleHelper.register();
        PackageUtils.setLightStatusBar(getWindow(), false);
    }

    @Override
    public final void onDestroy() {
        if (titleHelper != null) {
            titleHelper.unregister();
            titleHelper = null;
        }

        // Listeners are removed before cancel, because cancelling an Animator notifies its
        // listeners with cancel and end callbacks, which would otherwise run during destroy.
        WebBrowserExitAnimView exitAnim = exitAnimView;
        Animator animator = exitAnim != null ? exitAnim.animator : null;
        if (animator != null) {
            animator.removeAllListeners();
            exitAnim.animator.cancel();
            exitAnim.animator = null;
        }

        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent has to be stored first, because getUrlFromIntent reads getIntent and then
        // clears it.
        setIntent(intent);
        presenterDelegate.getPresenter().openInitialUrl(getUrlFromIntent());
    }

    @Override
    public final void onFileDownloaded(File downloadedFile) {
        messageBar.showMessage(
                getString(R.string.file_downloaded),
                downloadedFile.getName(),
                getString(R.string.open),
                new EditUrlListener(this)
        );
    }

    @Override
    public final void onDownloadStarted(long tabId, String url, String imgAlt, String userAgent, String syncCachePolicy) {
        WebElementOptionsFragment fragment = new WebElementOptionsFragment();
        Bundle args = new Bundle();
        args.putLong("from_tab_id", tabId);
        args.putString("url", url);
        args.putString("img_url", imgAlt);
        args.putString("text", userAgent);
        args.putString("web_view_current_url", syncCachePolicy);
        fragment.setArguments(args);
        fragment.showDialog(this, "WebElementOptionsDialogFragment");
    }

    @Override
    public final void onDownloadFailed() {
        messageBar.showMessage(getString(R.string.toast_fail_to_download_file), null, null, null);
    }

    /**
     * Consumes the launch URL: the finally block clears the intent even after a return. The first
     * call returns the data URI as a string, and any later call returns null until a new intent
     * arrives.
     */
    public final String getUrlFromIntent() {
        try {
            Intent intent = getIntent();
            if (intent == null) return null;
            Uri data = intent.getData();
            if (data == null) return null;
            return data.toString();
        } finally {
            setIntent(null);
        }
    }

    /**
     * Keeps only tab fragments, leaving out the dialog fragments held by the same manager.
     */
    public final ArrayList<WebBrowserTabFragment> getTabFragments() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        ArrayList<WebBrowserTabFragment> tabFragments = new ArrayList<>(fragments.size());
        for (Fragment fragment : fragments) {
            if (fragment instanceof WebBrowserTabFragment) {
                tabFragments.add((WebBrowserTabFragment) fragment);
            }
        }
        return tabFragments;
    }

    @Override
    public final boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Returning false tells WebView that no chooser was opened. Returning true obliges the
        // stored callback to be answered later by the chooser result.
        if (filePathCallback == null || fileChooserParams == null) {
            return false;
        }
        this.filePathCallback = filePathCallback;
        AdManager.resetStartTime();
        Intent intent = fileChooserParams.createIntent();
        fileChooserLauncher.launch(intent, null);
        return true;
    }

    public final void navigateToTab(long tabId, String url, Message openerMessage) {
        LogHelper.appendAndLog(new StringBuilder("==> navigate, tabId: ").append(tabId).append(", url: ").append(url)
                .append(", msgFromParentWebView: "), openerMessage != null ? "NotNull" : "Null", LOGGER);

        // Re-selecting the visible tab with no URL does nothing. Re-selecting it with a URL skips
        // the hide step and just navigates the existing fragment.
        if (currentTabId == tabId && TextUtils.isEmpty(url)) {
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (currentTabId != tabId) {
            String currentTabTag = toTabFragmentTag(currentTabId);
            Fragment currentFragment = (WebBrowserTabFragment) getSupportFragmentManager().findFragmentByTag(currentTabTag);
            if (currentFragment != null && !currentFragment.isHidden()) {
                transaction.hide(currentFragment);
            }
        }

        // The id is updated before the commit, so the back handler and later calls already target
        // the new tab.
        currentTabId = tabId;
        String targetTag = toTabFragmentTag(tabId);
        WebBrowserTabFragment targetFragment =
                (WebBrowserTabFragment) getSupportFragmentManager().findFragmentByTag(targetTag);

        // An existing fragment is shown and given the URL, but the opener message reaches a
        // fragment only through its creation arguments.
        if (targetFragment != null) {
            transaction.show(targetFragment);
            targetFragment.navigateUrl(url);
        } else {
            Fragment newFragment = new WebBrowserTabFragment();
            Bundle args = new Bundle();
            args.putLong("wbt://tab_id", tabId);
            args.putString("wbt://new_url", url);
            args.putParcelable("wbt://opener_message", openerMessage);
            newFragment.setArguments(args);
            transaction.add(R.id.fragment_container, newFragment, targetTag);
        }

        transaction.commitNowAllowingStateLoss();
    }

    @Override
    public final void onNewTabOpened(TabInfo tabInfo) {
        messageBar.showMessage(
                getString(R.string.msg_new_tab_opened),
                null,
                getString(R.string.switch1),
                new MessageBarActionListener(this, tabInfo)
        );
    }

    public final void downloadFileWithPermission(String url, String contentDisposition, String mimeType, String userAgent) {
        // Below Android R the storage permission is checked first, and the callback keeps the
        // download arguments for when the permission result arrives. From R onward the download
        // starts without that check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (titleHelper.hasPermissions(WRITE_STORAGE_PERMISSIONS)) {
                presenterDelegate.getPresenter().downloadFile(url, contentDisposition, mimeType, userAgent);
                return;
            }

            ActionConfirmCallback callback = new ActionConfirmCallback(this, url, contentDisposition, mimeType, userAgent);
            titleHelper.requestPermissions(WRITE_STORAGE_PERMISSIONS, callback, false, false);
            return;
        }

        presenterDelegate.getPresenter().downloadFile(url, contentDisposition, mimeType, userAgent);
    }

    @Override
    public final void createNewTab(long tabId, String openingUrl, Message openerMessage) {
        // The center-to-corner style applies only with no opener message and a null or internal
        // URL. For example, a blank new tab animates from 0 to 1 with fade-out, while a tab opened
        // by a page link animates from 0.5 to 1.
        boolean fromCenterToCorner = (openingUrl == null || UrlUtils.isInternalUrl(openingUrl)) && openerMessage == null;

        DeferredMessageRunnable deferredAction =
                new DeferredMessageRunnable(this, tabId, openingUrl, openerMessage);
        NewTabAnimationView animView = newTabAnimationView;
        // The deferred action is stored on the view so that it can be run when the animation ends,
        // or cleared by the back handler.
        animView.endAction = deferredAction;
        animView.fadeOut = fromCenterToCorner;

        ValueAnimator animator = fromCenterToCorner
                ? ValueAnimator.ofFloat(0.0F, 1.0F)
                : ValueAnimator.ofFloat(0.5F, 1.0F);
        animator.setDuration(300L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new NewTabAnimationUpdateListener(animView));
        animator.addListener(new NewTabShowAnimationListener(animView));
        animator.start();
    }

    @Override
    public final void openUrl(String value) {
        Intent intent = new Intent(this, WebBrowserEditUrlActivity.class);
        intent.putExtra("url", value);
        openUrlLauncher.launch(intent, null);
    }

    public final void startActivitySafely(Intent intent) {
        if (intent == null) {
            return;
        }

        // The new-task and single-top flags are added to the caller's intent. Any exception from
        // the launch, such as no activity matching, is logged instead of thrown.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        try {
            startActivity(intent);
            AdManager.resetStartTime();
        } catch (Exception e) {
            LOGGER.error(null, e);
        }
    }

    @Override
    public final void onDownloading(String fileName) {
        messageBar.showMessage(
                getString(R.string.downloading),
                fileName,
                null,
                null
        );
    }

    @Override
    public final void loadInitialUrl() {
        // Also consumes the intent, so the launch URL is opened at most once.
        presenterDelegate.getPresenter().openInitialUrl(getUrlFromIntent());
    }
}
