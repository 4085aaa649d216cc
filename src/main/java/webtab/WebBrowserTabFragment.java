/*
 * Runs one browser tab as a fragment that holds a home view, an error view, a location bar, a web
 * view and a bottom bar, wires listeners into each and keeps them in step with the page.
 * onViewCreated sets up the web view, starts restoring its back/forward state on a background
 * executor and shows either the requested URL or the bundled home page. Later page starts come
 * back through the web view callback and go through showUrl, which switches between the home view
 * and the page display. Taps on the bars, the home view and the overflow menu drive the web view
 * directly, go to the presenter, or go to the hosting activity through WebTabHost. Hiding, pausing
 * and resuming map onto onTabActive, which refreshes the bar and the presenter's URL, and
 * onTabInactive, which saves a half-size thumbnail through the presenter.
 */
package webtab;

import ad.appopen.AdManager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;

import antivirus.security.clean.master.battery.ora.R;

import actionmenu.ActionHandler;
import app.browser.FavIconLoader;
import app.browser.SharedInstanceHolder;
import app.browser.DelayedUrlRemover;
import app.browser.callback.RestoreBackForwardRunnable;
import app.browser.callback.TabDownloadListener;
import app.browser.dialog.ConfirmBookmarkDeleteFragment;
import app.browser.error.WebBrowserErrorCallback;
import browsermodel.BrowserShortcutItem;
import browsersettings.WebSettingsPresenter;
import browserview.WebBrowserTabView;
import app.browser.util.BrowserUtils;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import ora.lib.oblebex.ui.view.WebBrowserHomeView.BrowserHomeCallback;
import app.config.ConfigHost;
import app.core.BackgroundExecutor;
import app.core.ThLogger;
import mvp.view.HostFragment;
import cleaner.CleanRecorder;
import mvp.RequiresPresenter;
import app.oblebex.adapter.ShortcutAdapter;

import com.ironsource.eh_2;

import java.util.ArrayList;
import java.util.List;

import ora.lib.oblebex.model.BookmarkInfo;
import ora.lib.oblebex.ui.presenter.WebBrowserTabPresenter;
import ora.lib.oblebex.ui.view.BrowserBottomBar;
import ora.lib.oblebex.ui.view.BrowserLocationBar;
import ora.lib.oblebex.ui.view.TabWebView;
import ora.lib.oblebex.ui.view.WebBrowserErrorView;
import ora.lib.oblebex.ui.view.WebBrowserHomeView;

@RequiresPresenter(WebBrowserTabPresenter.class)
public class WebBrowserTabFragment extends HostFragment<WebSettingsPresenter> implements WebBrowserTabView {
    public static final ThLogger LOGGER = new ThLogger(WebBrowserTabFragment.class.getSimpleName());
    /** The same logger as {@link #LOGGER}. */
    public static final ThLogger log = LOGGER;
    public WebBrowserHomeView homeView;
    public WebBrowserErrorView errorView;
    public BrowserLocationBar locationBar;
    public TabWebView webView;
    public BrowserBottomBar bottomBar;
    /** The same bar as {@link #bottomBar}. */
    public BrowserBottomBar toolbar;
    /**
     * Lets other code dismiss this tab's dialogs by their tag.
     */
    public final TagHost tagHost = new TagHost();

    /**
     * Identifies the tab to the web view, the presenter and the host; a saved value takes
     * precedence over the argument.
     */
    public long tabId;

    /**
     * Set at construction and on each activation from elapsedRealtime, so it is a monotonic time
     * of the last activation, not a wall-clock time.
     */
    public long activeTimestamp = SystemClock.elapsedRealtime();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web_browser, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        homeView = view.findViewById(R.id.web_browser_home);
        homeView.setCallback(homeListener);

        errorView = view.findViewById(R.id.web_browser_error);
        errorView.setCallback(new WebBrowserErrorCallback(this));

        locationBar = view.findViewById(R.id.location_bar);
        locationBar.setBrowserLocationBarListener(locationBarListener);

        bottomBar = view.findViewById(R.id.browser_bottom_bar);
        toolbar = bottomBar;
        bottomBar.setListener(bottomBarListener);
        // Both navigation buttons start disabled; onTabActive later sets them from canGoBack and
        // canGoForward.
        bottomBar.setBackwardButtonEnabled(false);
        bottomBar.setForwardButtonEnabled(false);

        // Init WebView
        Bundle bundle = getArguments();
        // The saved tab id wins over the argument, so a recreated fragment keeps the id it had.
        // Arguments must be present, because the URL and the opener message are read from them
        // either way.
        if (savedInstanceState != null) {
            tabId = savedInstanceState.getLong("tab_id");
        } else {
            tabId = bundle.getLong("wbt://tab_id");
        }
        String newUrl = bundle.getString("wbt://new_url");
        Message openerMessage = bundle.getParcelable("wbt://opener_message");

        LOGGER.debug("==> initWebView, tabId: " + tabId
            + ", newUrl: " + newUrl + ", parentWebViewMsg: " + (openerMessage != null ? "NotNull" : "Null"));

        webView = view.findViewById(R.id.web_view);

        webView.setTabWebViewCallback(webViewCallback);

        ConfigHost.ensureInit();
        SharedPreferences preferences = webView.getContext().getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
        // Web contents debugging is a process-wide static switch. It is applied again from the
        // saved preference each time a tab view is created and is off when nothing is saved.
        boolean isDebug = preferences == null ? false : preferences.getBoolean("web_contents_debugging", false);
        WebView.setWebContentsDebuggingEnabled(isDebug);

        webView.setOnCreateContextMenuListener(new ContextMenuListener(this));

        TabWebView tabWebView = webView;
        FragmentActivity activity = getActivity();
        long currentTabId = tabId;
        RestoreCallback restoreCallback = new RestoreCallback(this, newUrl, openerMessage);
        tabWebView.tabId = currentTabId;
        tabWebView.setWebChromeClient(tabWebView.new CustomWebChromeClient(activity));
        tabWebView.setWebViewClient(tabWebView.new CustomWebViewClient(activity));
        tabWebView.setDownloadListener(new TabDownloadListener(tabWebView));
        // Restoring runs off the main thread, with a callback that carries the new URL and the
        // opener message.
        BackgroundExecutor.executor.execute(new RestoreBackForwardRunnable(tabWebView, activity, restoreCallback));

        // Find-in-page results go to a SessionCallbackImpl that holds this tab.
        webView.setFindListener(new SessionCallbackImpl(this));

        // An opener message takes priority over a URL, and with neither the bundled home page is
        // used. showUrl only switches views and the title here and starts no load.
        if (newUrl != null || openerMessage != null) {
            if (openerMessage != null) {
                showUrl(null);
            } else {
                showUrl(newUrl);
            }
        } else {
            showUrl("file:///android_asset/secure_browser/home.html");
        }

        // Removed after first use, so a later recreation from the same arguments finds no opener
        // message.
        bundle.remove("wbt://opener_message");

        preferences = view.getContext().getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
        boolean hasSuggest = preferences != null && preferences.getBoolean("has_suggest_create_shortcut", false);
        // The shortcut is suggested once: the flag is written right after the first suggestion,
        // and if no editor is available the suggestion is made again for the next tab.
        if (!hasSuggest) {
            BrowserUtils.createShortcut(getActivity());

            preferences = view.getContext().getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
            if (editor != null) {
                editor.putBoolean("has_suggest_create_shortcut", true);
                editor.apply();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            onTabInactive();
        } else {
            onTabActive();
        }
    }

    @Override
    public void onPause() {
        // Only a visible tab is deactivated on pause. A hidden tab was already deactivated in
        // onHiddenChanged, so a tab gets one inactive call, not two.
        if (!isHidden()) {
            onTabInactive();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onTabActive();
        }
    }

    public void onTabInactive() {
        LOGGER.debug("==> onInActive, tabId: " + tabId);

        // The thumbnail is captured after the web view is paused, from whichever view is showing.
        webView.onPause();
        presenterHolder.getPresenter().onPauseTab();
        presenterHolder.getPresenter().saveTabThumbnail(tabId, captureThumbnail());
    }

    public void onTabActive() {
        LOGGER.debug("==> onActive, tabId: " + tabId);

        activeTimestamp = SystemClock.elapsedRealtime();

        webView.onResume();

        bottomBar.setBackwardButtonEnabled(webView.canGoBack());
        bottomBar.setForwardButtonEnabled(webView.canGoForward());
        WebSettingsPresenter presenter = presenterHolder.getPresenter();
        String url = webView.getUrl();
        // The home page is reported to the presenter as null, so it counts as having no address.
        presenter.updateUrl(BrowserUtils.isHomeUrl(url) ? null : url);
    }

    @Override
    public void onDestroy() {
        LOGGER.debug("==> onDestroy, tabId: " + tabId);

        // The callback is cleared first so the web view stops reaching this fragment during
        // teardown. History, cache (including disk files) and SSL choices are then cleared before
        // the view is destroyed.
        webView.setTabWebViewCallback(null);
        webView.clearHistory();
        webView.clearCache(true);
        webView.clearSslPreferences();
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public void onTextZoomChanged(int zoom) {
        webView.setTextZoom(zoom);
    }

    @Override
    public void onBookmarkStateChanged(boolean isBookmark) {
        bottomBar.setBookmarkAdded(isBookmark);
    }

    @Override
    public void onTabCountChanged(int count) {
        bottomBar.setTabButtonCount(count);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putLong("tab_id", tabId);
        super.onSaveInstanceState(outState);
    }

    /**
     * Taps on the home view's shortcuts go to navigateUrl.
     */
    public final WebBrowserHomeView.BrowserHomeCallback homeListener = new BrowserHomeHolder(this);

    public final BrowserLocationBar.LocationBarListener locationBarListener = new LocationBarListener(this) {

        // Code 0 loads the bundled home page, 1 reloads, 2 stops, 3 opens the overflow menu
        // anchored to the tapped view, 10 and 11 step the find-in-page match backward and forward,
        // and 12 leaves search mode. Any other code is ignored.
        public void onActionClicked(int action, View view) {
            switch (action) {
                case 0:
                    webView.loadUrl("file:///android_asset/secure_browser/home.html");
                    break;
                case 1:
                    webView.reload();
                    break;
                case 2:
                    webView.stopLoading();
                    break;
                case 3:
                    showMenu(WebBrowserTabFragment.this, view);
                    break;
                case 10:
                    webView.findNext(false);
                    break;
                case 11:
                    webView.findNext(true);
                    break;
                case 12:
                    locationBar.setInSearchMode(false);
                    break;
            }
        }
    };

    /**
     * Builds the overflow menu for the tab's current state and shows it anchored to view.
     * BrowserMenuListener switches on the same ids, so an id changed here must change there as
     * well.
     */
    public static void showMenu(WebBrowserTabFragment fragment, View view) {
        List actionEventList = new ArrayList<>();
        // The create-shortcut item appears only on the home page, and the page items (share, text
        // size, find, desktop site, print) appear only when a page is shown.
        if (fragment.homeView.getVisibility() == View.VISIBLE) {
            actionEventList.add(new ActionHandler.ActionEvent(1, R.drawable.ic_vector_browser_create_shortcut, fragment.getString(R.string.create_shortcut)));
        }
        actionEventList.add(new ActionHandler.ActionEvent(2, R.drawable.ic_vector_browser_add_tab, fragment.getString(R.string.new_tab)));

        if (fragment.homeView.getVisibility() != View.VISIBLE) {
            actionEventList.add(new ActionHandler.Divider());
            actionEventList.add(new ActionHandler.ActionEvent(4, R.drawable.ic_vector_share, fragment.getString(R.string.share)));
            actionEventList.add(new ActionHandler.ActionEvent(5, R.drawable.ic_vector_browser_text_size, fragment.getString(R.string.title_text_size)));
            actionEventList.add(new ActionHandler.ActionEvent(6, R.drawable.ic_vector_browser_find_in_page, fragment.getString(R.string.title_find_in_page)));
            ActionHandler.ActionEvent toggleItemEntity = new ActionHandler.ActionEvent(7, R.drawable.ic_vector_browser_desktop_mode, fragment.getString(R.string.title_desktop_site));
            toggleItemEntity.isToggle = true;
            WebSettingsPresenter presenter = fragment.presenterHolder.getPresenter();
            String url = fragment.webView.getUrl();
            // The desktop toggle is checked according to the presenter's setting for the current
            // URL.
            toggleItemEntity.isChecked = presenter.isDesktopMode(url);
            actionEventList.add(toggleItemEntity);
            actionEventList.add(new ActionHandler.ActionEvent(8, R.drawable.ic_vector_browser_print, fragment.getString(R.string.title_browser_print_or_pdf)));
        }

        actionEventList.add(new ActionHandler.Divider());
        actionEventList.add(new ActionHandler.ActionEvent(10, R.drawable.ic_vector_browser_bookmark, fragment.getString(R.string.bookmarks)));
        actionEventList.add(new ActionHandler.ActionEvent(3, R.drawable.ic_vector_browser_downloads, fragment.getString(R.string.downloads)));
        actionEventList.add(new ActionHandler.ActionEvent(11, R.drawable.ic_vector_browser_speed_test, fragment.getString(R.string.speed_test)));
        actionEventList.add(new ActionHandler.ActionEvent(9, R.drawable.ic_vector_setting, fragment.getString(antivirus.security.clean.master.battery.ora.R.string.settings)));
        // The Web Test item (id 100) is added only when debugging is enabled for this context.
        if (CleanRecorder.isDebugEnabled(view.getContext())) {
            actionEventList.add(new ActionHandler.ActionEvent(100, R.drawable.ic_vector_bug, "Web Test"));
        }

        ConfigHost.ensureInit();
        SharedPreferences preferences = view.getContext().getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
        // The background-mode toggle (id 101) appears only when the web_bg_mode preference is set,
        // and its check mark shows the web view's current mode.
        boolean isBgModeEnable = preferences != null && preferences.getBoolean("web_bg_mode", false);
        if (isBgModeEnable) {
            ActionHandler.ActionEvent toggleItemEntity = new ActionHandler.ActionEvent(101, R.drawable.ic_vector_bug, "BG Mode");
            toggleItemEntity.isToggle = true;
            toggleItemEntity.isChecked = fragment.webView.getBackgroundMode();
            actionEventList.add(toggleItemEntity);
        }

        ActionHandler actionHandler = new ActionHandler(view);
        actionHandler.items = actionEventList;
        actionHandler.listener = new BrowserMenuListener(fragment, view);
        actionHandler.show();
    }

    /**
     * Switches the tab between its home view and the page display for url; it never loads anything
     * itself.
     */
    public void showUrl(String url) {
        if (BrowserUtils.isHomeUrl(url)) {
            // Show home view
            if (homeView.getVisibility() == View.VISIBLE) {
                return;
            }

            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity == null) {
                return;
            }

            homeView.setVisibility(View.VISIBLE);

            // Creates the shared instance lazily, with a second check inside the lock so that two
            // threads cannot both create it.
            if (SharedInstanceHolder.instance == null) {
                synchronized (SharedInstanceHolder.class) {
                    if (SharedInstanceHolder.instance == null) {
                        SharedInstanceHolder.instance = new SharedInstanceHolder();
                    }
                }
            }

            // Eight fixed shortcuts, rebuilt on each switch to the home view.
            ArrayList<BrowserShortcutItem> homeItems = new ArrayList<>();
            homeItems.add(new BrowserShortcutItem("https://www.google.com/", "Google", R.drawable.ic_browser_nav_google));

            homeItems.add(new BrowserShortcutItem("https://www.youtube.com/", "Youtube", R.drawable.ic_browser_nav_youtube));
            homeItems.add(new BrowserShortcutItem("https://www.facebook.com/", "Facebook", R.drawable.ic_browser_nav_facebook));
            homeItems.add(new BrowserShortcutItem("https://www.amazon.com/", "Amazon", R.drawable.ic_browser_nav_amazon));
            homeItems.add(new BrowserShortcutItem("https://www.instagram.com/", "Instagram", R.drawable.ic_browser_nav_instagram));
            homeItems.add(new BrowserShortcutItem("https://x.com/", "X (Twitter)", R.drawable.ic_browser_nav_twitter));
            homeItems.add(new BrowserShortcutItem("https://www.reddit.com/", "Reddit", R.drawable.ic_browser_nav_reddit));
            homeItems.add(new BrowserShortcutItem("https://www.tiktok.com/", "Tiktok", R.drawable.ic_browser_nav_tiktok));

            ShortcutAdapter adapter = homeView.shortcutAdapter;
            ArrayList<BrowserShortcutItem> items = adapter.items;
            // The diff has to be computed before the list is cleared, because items is the
            // adapter's own list. Dispatching afterwards updates only the rows that changed.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ShortcutAdapter.ShortcutDiffCallback(items, homeItems));
            items.clear();
            items.addAll(homeItems);
            diffResult.dispatchUpdatesTo(adapter);

            // Keep the current native ad if it was shown less than a minute ago
            if (homeView.adPresenter != null && SystemClock.elapsedRealtime() - homeView.adShownTime < 60000L) {
                WebBrowserHomeView.LOGGER.debug("Already show native ad within 1 minute, no need to load new ad");
                return;
            }
            // When no ad is kept, for example 90000 ms after the last one was shown, the old ad is
            // destroyed and its container hidden before a new load is posted to the root layout.
            AdManager.NativeAdPresenter adPresenter = homeView.adPresenter;
            if (adPresenter != null) {
                adPresenter.destroy();
                homeView.adPresenter = null;
                homeView.adContainer.setVisibility(View.GONE);
            }
            homeView.rootLayout.post(new eh_2(1, homeView, fragmentActivity));
        } else {
            homeView.setVisibility(View.GONE);

            // An empty or null url shows the loading text instead of an address, and the favicon
            // goes back to the default white icon.
            String title = TextUtils.isEmpty(url) ? getString(antivirus.security.clean.master.battery.ora.R.string.loading) : url;
            locationBar.setTitle(title);

            FavIconLoader.showFavIcon(R.drawable.ic_vector_browser_fav_default_white, locationBar.favIconView, null);

            BrowserLocationBar bar = locationBar;
            // The bar is left with refresh showing and stop hidden.
            bar.stopButton.setVisibility(View.GONE);
            bar.refreshButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads url unless it is null or equal to the current address, so a request for the page
     * already shown does nothing.
     */
    public void navigateUrl(String url) {
        LOGGER.debug("==> navigateUrl, tabId: " + tabId + ", url: " + url);

        if (url != null) {
            String currentUrl = webView.getUrl();
            if (!url.equals(currentUrl)) {
                webView.loadUrl(url);
            }
        }
    }

    public final BrowserBottomBar.BottomBarListener bottomBarListener = new BottomBarListener(this) {
        @Override
        public void onButtonClicked(int action) {
            // Code 1 goes back, 2 goes forward, 5 toggles the bookmark, 4 shares through the host
            // and 6 shows the tab list. Any other code is ignored.
            switch (action) {
                case 1:
                    webView.goBack();
                    break;
                case 2:
                    webView.goForward();
                    break;
                case 5:
                    DelayedUrlRemover urlRemover = DelayedUrlRemover.getInstance(getContext());
                    String url = webView.getUrl();
                    // If a bookmark already exists for this URL, the tap removes it after
                    // confirmation, and the dialog gets its id and the page title. With no
                    // bookmark, the presenter adds one from the current title and URL.
                    BookmarkInfo bookmarkInfo = urlRemover.dbHelper.findByUrl(url);
                    if (bookmarkInfo != null) {
                        long bookmarkId = bookmarkInfo.id;
                        String title = webView.getTitle();

                        ConfirmBookmarkDeleteFragment fragment = new ConfirmBookmarkDeleteFragment();
                        Bundle bundle = new Bundle();
                        bundle.putLong("bookmark_id", bookmarkId);
                        bundle.putString("title", title);
                        fragment.setArguments(bundle);
                        fragment.dialogDelegate.showDialogInFragment(WebBrowserTabFragment.this, "DeleteBookmarkConfirmDialogFragment");
                    } else {
                        presenterHolder.getPresenter().addBookmark(webView.getTitle(), webView.getUrl());
                    }
                    break;
                case 4:
                    FragmentActivity activity = getActivity();
                    if (activity instanceof WebTabHost) {
                        ((WebTabHost) activity).openShare();
                    }
                    break;
                case 6:
                    activity = getActivity();
                    if (activity instanceof WebTabHost) {
                        ((WebTabHost) activity).showTabs();
                    }
                    break;
            }
        }
    };

    public final TabWebView.TabWebViewCallback webViewCallback = new WebTabCallbackImpl(this) {
        @Override
        public boolean isDesktopMode(String url) {
            return presenterHolder.getPresenter().isDesktopMode(url);
        }

        @Override
        public void onPageBeginToStart(String url) {
            LOGGER.debug("==> onPageBeginToStart, tabId: " + tabId + ", url: " + url);

            showUrl(url);
            // Each page start resets the views for the new URL and disables the bookmark and both
            // navigation buttons.
            bottomBar.setBookmarkEnabled(false);
            bottomBar.setBackwardButtonEnabled(false);
            bottomBar.setForwardButtonEnabled(false);
        }

        @Override
        public void handleJumpUrl(Intent intent, boolean isInitialUrl, boolean userInitiated) {
            LOGGER.debug("==> handleJumpUrl, tabId: " + tabId + ", intent: " + intent);
            try {
                FragmentActivity fragmentActivity = getActivity();
                if (!(fragmentActivity instanceof WebTabHost)) {
                    return;
                }

                WebTabHost webTabHost = (WebTabHost) fragmentActivity;
                PackageManager packageManager = fragmentActivity.getPackageManager();
                // An intent that resolves to an activity is handed to the host with that app's
                // package name.
                ComponentName componentName = intent.resolveActivity(packageManager);
                LOGGER.debug("intent.resolveActivity, componentName: " + componentName);
                if (componentName != null) {
                    String packageName = componentName.getPackageName();
                    webTabHost.openExternalApp(packageName, intent, userInitiated);
                    return;
                }

                // Otherwise the browser_fallback_url extra, if present, opens in a new tab created
                // with this tab's id; with no fallback nothing opens.
                String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                LOGGER.debug("Fail to resolve activity, intent: " + intent + ", fallback_url: " + fallbackUrl);
                if (!TextUtils.isEmpty(fallbackUrl)) {
                    webTabHost.createNewTab(tabId, fallbackUrl, null);
                }
            } catch (Exception e) {
                LOGGER.error(null, e);
            } finally {
                // For an initial URL this tab is closed in every case, whether the intent opened
                // an app, fell back, failed or threw, provided the host is a WebTabHost.
                if (isInitialUrl) {
                    FragmentActivity fragmentActivity = getActivity();
                    if (fragmentActivity instanceof WebTabHost) {
                        WebTabHost webTabHost = (WebTabHost) fragmentActivity;
                        LOGGER.debug("Close initial url tab, tabId: " + tabId + ", intent: " + intent);
                        webTabHost.closeTab(tabId);
                    }
                }
            }
        }
    };

    /**
     * Returns the same bitmap captureThumbnail would.
     */
    public Bitmap getPageSnapshot() {
        return captureThumbnail();
    }

    public Bitmap captureThumbnail() {
        // Captures the home view if it is visible, otherwise the error view if that is visible,
        // otherwise the web view.
        final View v = homeView.getVisibility() == View.VISIBLE ? homeView : errorView.getVisibility() == View.VISIBLE ? errorView : webView;
        // The original cache flags are saved and put back afterwards, so the capture leaves the
        // view's settings as they were.
        boolean drawingCacheEnabled = v.isDrawingCacheEnabled();
        boolean willNotCacheDrawing = v.willNotCacheDrawing();
        v.setDrawingCacheEnabled(true);
        v.setWillNotCacheDrawing(false);
        v.buildDrawingCache();
        Bitmap drawingCache = v.getDrawingCache();
        Bitmap bitmap;
        if (drawingCache != null && !drawingCache.isRecycled()) {
            // Half-size copy of the visible view
            Matrix matrix = new Matrix();
            // A 1080 by 1920 cache gives a 540 by 960 bitmap. Null comes back when the cache could
            // not be built or has been recycled.
            matrix.setScale(0.5f, 0.5f);
            bitmap = Bitmap.createBitmap(drawingCache, 0, 0, drawingCache.getWidth(), drawingCache.getHeight(), matrix, false);
        } else {
            bitmap = null;
        }
        v.setWillNotCacheDrawing(willNotCacheDrawing);
        v.setDrawingCacheEnabled(drawingCacheEnabled);
        return bitmap;
    }

    /**
     * The listener objects of this tab's views each carry the tab (fragment) they belong to, so
     * that the views' own click handlers reach it.
     */
    public static class BrowserHomeHolder implements BrowserHomeCallback {
        public final WebBrowserTabFragment fragment;

        public BrowserHomeHolder(WebBrowserTabFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void openUrl(String url) {
            fragment.navigateUrl(url);
        }
    }

    public abstract static class LocationBarListener implements BrowserLocationBar.LocationBarListener {
        public final WebBrowserTabFragment fragment;

        public LocationBarListener(WebBrowserTabFragment fragment) {
            this.fragment = fragment;
        }

        /** A tap on the title edits the current address (none for the home page). */
        @Override
        public void onTitleClicked() {
            FragmentActivity activity = fragment.getActivity();
            if (activity instanceof WebTabHost) {
                String url = fragment.webView.getUrl();
                ((WebTabHost) activity).openUrl(BrowserUtils.isHomeUrl(url) ? null : url);
            }
        }
    }

    public abstract static class BottomBarListener implements BrowserBottomBar.BottomBarListener {
        public final WebBrowserTabFragment fragment;

        public BottomBarListener(WebBrowserTabFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Base of the web view callback; it keeps the tab so that subclasses can reach it.
     */
    public abstract static class TabCallbacks implements TabWebView.TabWebViewCallback {
        public final WebBrowserTabFragment fragment;

        public TabCallbacks(WebBrowserTabFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * The web view's callback. The abstract methods are the tab's own; the others are the names
     * the web view calls them by.
     */
    public abstract static class WebTabCallbackImpl extends TabCallbacks {
        public WebTabCallbackImpl(WebBrowserTabFragment fragment) {
            super(fragment);
        }

        public abstract boolean isDesktopMode(String url);

        public abstract void onPageBeginToStart(String url);

        public abstract void handleJumpUrl(Intent intent, boolean isInitialUrl, boolean userInitiated);

        public final boolean isDesktopModeUrl(String url) {
            return isDesktopMode(url);
        }

        public final void onUrlLoading(String url) {
            onPageBeginToStart(url);
        }

        public final void openIntent(Intent intent, boolean isInitialUrl, boolean userInitiated) {
            handleJumpUrl(intent, isInitialUrl, userInitiated);
        }
    }

    /**
     * Removes a dialog of this tab by its tag. The tab's dialogs show through its child fragment
     * manager, so the tag names a fragment there.
     */
    public final class TagHost {
        /**
         * Does nothing when no fragment has the tag or when that fragment is not a dialog.
         * Allowing state loss lets the dismissal run even after the state has been saved.
         */
        public void removeTag(String tag) {
            Fragment dialog = getChildFragmentManager().findFragmentByTag(tag);
            if (dialog instanceof DialogFragment) {
                ((DialogFragment) dialog).dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Implemented by the activity that holds the tabs. The calls in this class and in the menu
     * listener check for it with instanceof and skip the action when it is absent.
     */
    public interface WebTabHost {
        void onDownloadStarted(long tabId, String srcUrl, String userAgent, String contentDisposition, String mimeType);

        void onDownloadRequested(String srcUrl, String userAgent, String contentDisposition, String mimeType);

        boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

        void openShare();

        void closeTab(long tabId);

        void showTabs();

        void openUrl(String url);

        void openBookmarks();

        /**
         * Takes a tab id, a URL and an opener message. The menu passes 0 and two nulls, and the
         * fallback path passes this tab's id and a URL.
         */
        void createNewTab(long tabId, String url, Message resultMsg);

        void openExternalApp(String pkgName, Intent intent, boolean userInitiated);
    }
}
