/*
 * A WebView for one browser tab that keeps a desktop or mobile rendering mode in step with each
 * url, hands non-web schemes to other apps as intents, and forwards page events to the tab
 * fragment. Each navigation entry point (loadUrl, reload, goBack, goForward, onResume and the
 * nested client's onPageStarted) asks the callback whether the target url wants desktop mode, then
 * sets the user agent, viewport and scale to match. The nested view client and chrome client turn
 * WebView events into updates of the fragment's toolbar, location bar, error view and presenter.
 * They also save the back-forward state after each page start and finish. The fields showingError
 * and requestId together decide when an error page stops being painted over, and backgroundMode
 * holds back pause and hide events.
 */
package ora.lib.oblebex.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import antivirus.security.clean.master.battery.ora.R;

import webtab.WebBrowserTabFragment;

import app.browser.callback.ActionClickListener;
import app.browser.callback.DialogClickListener;
import app.browser.callback.SaveBackForwardRunnable;
import app.browser.callback.SslErrorCancelListener;

import app.core.BackgroundExecutor;
import app.core.ThLogger;

import widget.FullscreenVideoContainer;

import com.welvelix.common.activity.ThinkActivity;
import com.welvelix.common.ui.dialog.ThinkDialog;
import com.welvelix.common.ui.view.ThWebView;

import app.webview2.NestedWebView;

import app.browser.FavIconLoader;

import browsersettings.WebSettingsPresenter;

import helper.SessionCallbackImpl;

import java.util.Map;

import mvp.PresenterHolder;

import ora.lib.oblebex.ui.activity.WebBrowserActivity;

import utils.PackageUtils;

import links.ExternalLinkHelper;

public class TabWebView extends NestedWebView {
    public static final ThLogger log = new ThLogger("TabWebView");
    /**
     * Shared by every instance and created on first use by getDefaultVideoPoster, so a single 1x1
     * bitmap serves all tabs.
     */
    public static Bitmap defaultVideoPoster;
    /**
     * Bound to the main looper so the progress throttle in the chrome client resets its flag on
     * the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Default user agent with the "; wv" token removed, set once in setup. setDesktopMode derives
     * the desktop string from this value each time, so switching back to mobile restores this
     * exact agent.
     */
    public String userAgent;
    public long tabId;
    /**
     * Null until setTabWebViewCallback is called. While it is null, external urls are loaded
     * normally and no fragment updates happen. Every use casts it to
     * WebBrowserTabFragment.WebTabCallbackImpl, so any other implementation would throw
     * ClassCastException.
     */
    public TabWebViewCallback tabWebViewCallback;
    /**
     * When true, onPause and hide events are not passed on to the WebView.
     */
    public boolean backgroundMode = false;
    /**
     * Set by onReceivedError for a main-frame failure and cleared only by the visual state
     * callback posted from onPageStarted. While it is true, onDraw paints white over the page.
     */
    public boolean showingError = false;
    /**
     * Incremented on each main-frame error so that a visual state callback posted for an earlier
     * page start cannot clear showingError after a newer error. For example, a callback is posted
     * with 1, a second error raises the id to 2, and the callback then completes with 1 and is
     * ignored.
     */
    public long requestId = 0;
    /**
     * Mode currently applied to the settings. onResume and onPageStarted compare it with the
     * callback's verdict for the url to detect a mismatch.
     */
    public boolean desktopMode = false;

    public TabWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Settings are applied at construction, so the base user agent exists before any load.
        this.setup(context);
    }

    // True for schemes that the web view itself does not load.
    public static boolean isExternalUrl(String url) {
        url = url.toLowerCase();

        return !url.equals("about:blank") &&
                !url.startsWith("file://") &&
                !url.startsWith("http://") &&
                !url.startsWith("https://") &&
                !url.startsWith("blob");
    }

    /**
     * Switches the settings between mobile and desktop rendering. It is called before each
     * navigation so that the page is requested with the matching user agent.
     */
    private void setDesktopMode(boolean desktopMode) {
        if (desktopMode) {
            log.debug("Apply desktop mode");
        }

        this.desktopMode = desktopMode;

        // In mobile mode the stored agent is used unchanged.
        String userAgent = this.userAgent;
        WebSettings settings = this.getSettings();
        if (desktopMode) {
            try {
                userAgent = this.userAgent;
                // Replaces the first parenthesised group, from the first "(" to the first ")",
                // with a Linux desktop platform and drops "Mobile " and "mobile " tokens. For
                // example, "A/5.0 (Linux; Android 13) Engine Mobile B" becomes "A/5.0 (X11; Linux
                // x86_64) Engine B".
                userAgent = userAgent
                        .replace(userAgent.substring(userAgent.indexOf("("),
                                userAgent.indexOf(")") + 1), "(X11; Linux x86_64)")
                        .replaceAll("Mobile ", "")
                        .replaceAll("mobile ", "");
            } catch (Exception e) {
                // If the agent has no "(" or its first ")" comes before it, substring throws. The
                // unmodified agent is then used, while the viewport and scale below still switch
                // to desktop.
                log.error(null, e);
                userAgent = this.userAgent;
            }
        }
        log.debug("UserAgent: " + userAgent);
        settings.setUserAgentString(userAgent);
        // Desktop mode turns off the wide viewport and overview fit, so the page lays out at the
        // initial scale set below.
        settings.setUseWideViewPort(!desktopMode);
        settings.setLoadWithOverviewMode(!desktopMode);
        // Scales a 1080-pixel-wide layout to fit the view. A 720-pixel view gives 72000 / 1080 =
        // 66 percent, and a view 1080 pixels or wider gives 100. Zero leaves scaling to the
        // WebView default.
        int scale = desktopMode ? this.getWidth() * 100 / Math.max(this.getWidth(), 1080) : 0;
        this.setInitialScale(scale);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setup(Context context) {
        WebSettings webSettings = this.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(true);
        // Multiple windows must be enabled for the chrome client's onCreateWindow to be called.
        webSettings.setSupportMultipleWindows(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDatabaseEnabled(true);
        // Lets media start playing without a tap.
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        // getDir creates the directory if it is missing, giving the WebView app-private folders
        // for its database and geolocation stores.
        String databasePath = context.getDir("databases", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(databasePath);

        String geolocationDatabasePath = context.getDir("geolocation", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationDatabasePath(geolocationDatabasePath);

        // The default agent is captured once here, minus the "; wv" token, and becomes the base
        // that setDesktopMode works from.
        userAgent = webSettings.getUserAgentString().replace("; wv", "");
        webSettings.setUserAgentString(userAgent);

        this.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        CookieManager cookieManager = CookieManager.getInstance();
        // Third-party cookies are accepted for this view; the setting is made per WebView.
        cookieManager.setAcceptThirdPartyCookies(this, true);
    }

    // Returns true when the url is handed off as an intent instead of being loaded.
    public final boolean handleUrl(String url) {
        // Both conditions are needed: without a callback there is nowhere to open an intent, so
        // the url falls through to the normal load.
        if (TabWebView.isExternalUrl(url) && this.tabWebViewCallback != null) {
            Intent targetIntent = SessionCallbackImpl.resolveIntent(this.getContext(), url);
            if (targetIntent != null) {
                // openIntent receives whether the tab has no current url, plus a fixed true.
                // Returning true then makes both loadUrl overloads skip the load.
                TabWebViewCallback webViewCallback = this.tabWebViewCallback;
                ((WebBrowserTabFragment.WebTabCallbackImpl) webViewCallback).openIntent(targetIntent, TextUtils.isEmpty(
                        this.getUrl()), true);
                return true;
            }
        }

        // Desktop mode is chosen per url by the callback and applied before the load, so the
        // request carries the matching user agent.
        boolean desktopMode = this.tabWebViewCallback != null && ((WebBrowserTabFragment.WebTabCallbackImpl) this.tabWebViewCallback).isDesktopModeUrl(url);
        this.setDesktopMode(desktopMode);
        if (this.tabWebViewCallback != null) {
            String desktopUrl = url;
            if (desktopMode) {
                desktopUrl = desktopUrl.replace("://m.", "://www.");
            }
            // Hides the error view as soon as a new load begins; showingError itself stays set
            // until the new page draws.
            if (this.showingError) {
                ((WebBrowserTabFragment.WebTabCallbackImpl) this.tabWebViewCallback).fragment.errorView.setVisibility(View.GONE);
            }
            ((WebBrowserTabFragment.WebTabCallbackImpl) this.tabWebViewCallback).onUrlLoading(desktopUrl);
        }
        // false tells loadUrl to go on with the WebView load.
        return false;
    }

    public boolean getBackgroundMode() {
        return this.backgroundMode;
    }

    public long getTabId() {
        return this.tabId;
    }

    @Override
    public final void goBack() {
        // Reads the entry one step back and applies its mode first, so that the page comes back
        // with the right user agent. At index 0 there is no previous entry, and the mode is left
        // as it is.
        WebBackForwardList backForwardList = this.copyBackForwardList();
        if (backForwardList.getCurrentIndex() >= 1) {
            WebHistoryItem backItem = backForwardList.getItemAtIndex(backForwardList.getCurrentIndex() - 1);
            if (backItem != null) {
                String targetUrl = backItem.getUrl();
                boolean desktopMode = this.tabWebViewCallback != null &&
                        ((WebBrowserTabFragment.WebTabCallbackImpl) this.tabWebViewCallback).isDesktopModeUrl(targetUrl);
                this.setDesktopMode(desktopMode);
            }
        }

        super.goBack();
    }

    @Override
    public final void goForward() {
        WebBackForwardList backForwardList = this.copyBackForwardList();
        // Mirror of goBack: at the last index there is no forward entry, and the mode is left as
        // it is.
        if (backForwardList.getCurrentIndex() < backForwardList.getSize() - 1) {
            WebHistoryItem forwardItem = backForwardList.getItemAtIndex(backForwardList.getCurrentIndex() + 1);
            if (forwardItem != null) {
                String url = forwardItem.getUrl();
                boolean desktopMode = this.tabWebViewCallback != null &&
                        ((WebBrowserTabFragment.WebTabCallbackImpl) this.tabWebViewCallback).isDesktopModeUrl(url);
                this.setDesktopMode(desktopMode);
            }
        }
        super.goForward();
    }

    @Override
    public final void loadUrl(String url) {
        log.debug("==> loadUrl, tabId: " + this.tabId + ", url: " + url);
        // Urls turned into intents are never loaded by the WebView.
        if (this.handleUrl(url)) {
            return;
        }
        super.loadUrl(url);
    }

    @Override
    public final void loadUrl(String url, Map<String,String> additionalHttpHeaders) {
        log.debug("==> loadUrl, tabId: " + this.tabId + ", url: " + url);
        if (this.handleUrl(url)) {
            return;
        }
        super.loadUrl(url, additionalHttpHeaders);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.showingError) {
            // Paints the whole view white over the failed page content while the error view is
            // shown. -1 is the ARGB int for opaque white.
            canvas.drawColor(-1);
        }
    }

    @Override
    public final void onPause() {
        log.debug("==> onPause, tabId: " + this.tabId);
        // A tab in background mode keeps running because its pause is skipped.
        if (!this.backgroundMode) {
            super.onPause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        log.debug("==> onResume, tabId: " + this.tabId);
        if (this.tabWebViewCallback != null) {
            // If the current url calls for a different mode than the one applied, the page is
            // stopped and reloaded, and reload then applies the right mode.
            boolean desktopModeByUrl = ((WebBrowserTabFragment.WebTabCallbackImpl) this.tabWebViewCallback).isDesktopModeUrl(this.getUrl());
            if (desktopModeByUrl != desktopMode) {
                this.stopLoading();
                this.reload();
            }
        }
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        // In background mode only a change to VISIBLE is passed on; hide events are dropped so
        // the WebView keeps behaving as if it were shown.
        if (!this.backgroundMode) {
            super.onVisibilityChanged(changedView, visibility);
        } else if (visibility == View.VISIBLE) {
            super.onVisibilityChanged(changedView, visibility);
        }
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        if (!this.backgroundMode) {
            // Same rule as onVisibilityChanged, applied to window visibility.
            super.onWindowVisibilityChanged(visibility);
        } else if (visibility == View.VISIBLE) {
            super.onWindowVisibilityChanged(visibility);
        }
    }

    @Override
    public final void reload() {
        log.debug("==> reload, tabId: " + this.tabId);
        // getUrl may be null or empty before the first load.
        String url = this.getUrl();
        // With no url there is nothing to match a mode against. The callback is told, with the
        // null or empty url, and a plain reload runs with the current settings.
        if (TextUtils.isEmpty(url)) {
            if (this.tabWebViewCallback != null) {
                if (this.showingError) {
                    ((WebBrowserTabFragment.WebTabCallbackImpl) this.tabWebViewCallback).fragment.errorView.setVisibility(View.GONE);
                }
                ((WebBrowserTabFragment.WebTabCallbackImpl) this.tabWebViewCallback).onUrlLoading(url);
            }
            super.reload();
        } else {
            // Mode is decided again for the current url, so a reload after a setting change picks
            // up the new mode.
            boolean desktopMode = this.tabWebViewCallback != null
                    && ((WebBrowserTabFragment.WebTabCallbackImpl) this.tabWebViewCallback).isDesktopModeUrl(url);
            this.setDesktopMode(desktopMode);
            if (this.tabWebViewCallback != null) {
                String desktopUrl = this.getUrl();
                if (desktopMode) {
                    desktopUrl = desktopUrl.replace("://m.", "://www.");
                }
                if (this.showingError) {
                    ((WebBrowserTabFragment.WebTabCallbackImpl) this.tabWebViewCallback).fragment.errorView.setVisibility(View.GONE);
                }
                ((WebBrowserTabFragment.WebTabCallbackImpl) this.tabWebViewCallback).onUrlLoading(desktopUrl);
                if (!url.equals(desktopUrl)) {
                    super.loadUrl(desktopUrl);
                    return;
                }
            }
            // Unchanged url: a normal reload with the settings just applied.
            super.reload();
        }
    }

    public void setBackgroundMode(boolean backgroundMode) {
        // Read by onPause and the visibility handlers, so a change takes effect at the next such
        // event.
        this.backgroundMode = backgroundMode;
    }

    public void setTabWebViewCallback(TabWebViewCallback tabWebViewCallback) {
        this.tabWebViewCallback = tabWebViewCallback;
    }

    public void setTextZoom(int textZoom) {
        WebSettings webSettings = this.getSettings();
        // The setting is only written when the value differs.
        if (webSettings.getTextZoom() != textZoom) {
            webSettings.setTextZoom(textZoom);
        }
    }

    /**
     * Marker type with no methods; each use in this class casts it to
     * WebBrowserTabFragment.WebTabCallbackImpl.
     */
    public interface TabWebViewCallback {
    }

    /**
     * Routes this tab's navigation events to the fragment and presenter through the outer view's
     * callback.
     */
    public final class CustomWebViewClient extends NestedWebView.NestedWebViewClient {
        /**
         * Owner of the SSL error dialog and the context for the package check.
         */
        public final FragmentActivity activity;

        public CustomWebViewClient(FragmentActivity activity) {
            super(activity);
            this.activity = activity;
        }

        @Override
        public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            log.debug("==> doUpdateVisitedHistory, tabId: " + TabWebView.this.tabId + ", url: "
                    + url + ", isReload: " + isReload);
            // Reloads leave the stored tab url, history and toolbar untouched.
            if (!isReload) {
                if (TabWebView.this.tabWebViewCallback != null) {
                    TabWebView tabWebView = TabWebView.this;
                    WebBrowserTabFragment fragment = ((WebBrowserTabFragment.WebTabCallbackImpl) tabWebView.tabWebViewCallback).fragment;
                    long fragmentTabId = fragment.tabId;
                    PresenterHolder<WebSettingsPresenter> presenterHolder = fragment.presenterHolder;
                    WebBrowserTabFragment.log.debug("==> onPageUrlChanged, tabId: " + fragmentTabId + ", url: " + url);
                    // Empty pages are stored as a null url, and that null is what isHistoryUrl
                    // then receives.
                    if (SessionCallbackImpl.isEmptyPage(url)) {
                        url = null;
                    }
                    presenterHolder.getPresenter().updateTabUrl(fragment.tabId, url);
                    if (SessionCallbackImpl.isHistoryUrl(url)) {
                        presenterHolder.getPresenter().addHistory(url, tabWebView.getTitle());
                    }

                    // Button state is read after the WebView has updated its back-forward list.
                    fragment.toolbar.setBackwardButtonEnabled(tabWebView.canGoBack());
                    fragment.toolbar.setForwardButtonEnabled(tabWebView.canGoForward());
                }
            }
        }

        @Override
        public final void onReceivedSslError(WebView webView, final SslErrorHandler sslErrorHandler, SslError sslError) {
            // The handler is passed to both button listeners. The WebView holds this load until
            // the handler is told to proceed or cancel.
            ThinkDialog.Builder builder = new ThinkDialog.Builder(this.activity);
            builder.setMessage(R.string.ssl_error_message);
            builder.setPositiveButton(antivirus.security.clean.master.battery.ora.R.string.yes, new DialogClickListener(sslErrorHandler, 0), true);
            builder.setNegativeButton(antivirus.security.clean.master.battery.ora.R.string.no, new SslErrorCancelListener(sslErrorHandler));
            Dialog dialog = builder.create();
            // Ties the dialog to the tab's activity.
            dialog.setOwnerActivity(this.activity);
            dialog.show();
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            log.debug("==> onPageFinished, tabId: " + TabWebView.this.tabId + ", url: " + url + ", view.url: " + view.getUrl());
            super.onPageFinished(view, url);
            TabWebViewCallback tabWebViewCallback = TabWebView.this.tabWebViewCallback;
            if (tabWebViewCallback != null) {
                WebBrowserTabFragment fragment = ((WebBrowserTabFragment.WebTabCallbackImpl) tabWebViewCallback).fragment;
                WebBrowserTabFragment.log.debug("==> onPageFinished, tabId: " + fragment.tabId + ", url: " + url);
                // The presenter gets the page snapshot whether or not the page is empty.
                fragment.presenterHolder.getPresenter().onPageFinished(fragment.tabId, fragment.getPageSnapshot());
                // Empty pages leave the location bar as it is.
                if (!SessionCallbackImpl.isEmptyPage(url)) {
                    BrowserLocationBar locationBar = fragment.locationBar;
                    // Switches the location bar from its loading look to idle.
                    locationBar.idleView.setVisibility(View.VISIBLE);
                    locationBar.loadingView.setVisibility(View.GONE);
                    String title = fragment.webView.getTitle();
                    // A blank title keeps the text already shown.
                    if (!TextUtils.isEmpty(title)) {
                        fragment.locationBar.setTitle(title);
                    }
                }
            }

            // saveState has to run on the UI thread, so the list and bundle are captured here and
            // only the persisting runs on the background executor.
            final Bundle outState = new Bundle();
            final WebBackForwardList webBackForwardList = TabWebView.this.saveState(outState);
            BackgroundExecutor.executor.execute(new SaveBackForwardRunnable(TabWebView.this, webBackForwardList, outState));
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            log.debug("==> onPageStarted, tabId: " + TabWebView.this.tabId + ", url: " + url + ", favIcon: " + (favicon != null ? "notNull" : "null"));
            boolean startLoading = true;
            // A page that starts in the wrong mode is stopped and reloaded instead, and none of
            // the updates below run. reload applies the matching mode and may load the rewritten
            // url, which starts another onPageStarted.
            if (TabWebView.this.tabWebViewCallback != null
                    && ((WebBrowserTabFragment.WebTabCallbackImpl) TabWebView.this.tabWebViewCallback)
                    .isDesktopModeUrl(url) != TabWebView.this.desktopMode) {
                startLoading = false;
                TabWebView.this.stopLoading();
                TabWebView.this.reload();
            }

            if (startLoading) {
                TabWebViewCallback callback = TabWebView.this.tabWebViewCallback;
                if (callback != null) {
                    // A new page start hides any error view left from the previous load.
                    if (TabWebView.this.showingError) {
                        ((WebBrowserTabFragment.WebTabCallbackImpl) callback).fragment.errorView.setVisibility(View.GONE);
                    }

                    callback = TabWebView.this.tabWebViewCallback;
                    WebBrowserTabFragment fragment = ((WebBrowserTabFragment.WebTabCallbackImpl) callback).fragment;
                    long fragmentTabId = fragment.tabId;
                    PresenterHolder<WebSettingsPresenter> presenterHolder = fragment.presenterHolder;
                    WebBrowserTabFragment.log.debug("==> onPageStarted, tabId: " + fragmentTabId + ", url: " + url);
                    // Location bar shows the new url at once, before the page loads.
                    fragment.showUrl(url);
                    // Empty pages disable bookmarking and store a null url. Other pages enable it
                    // and also record the original url beside the current one.
                    if (SessionCallbackImpl.isEmptyPage(url)) {
                        fragment.toolbar.setBookmarkEnabled(false);
                        presenterHolder.getPresenter().updateTabUrl(TabWebView.this.getTabId(), null);
                    } else {
                        fragment.toolbar.setBookmarkEnabled(true);
                        presenterHolder.getPresenter().updateTabUrl(TabWebView.this.getTabId(), url);
                        presenterHolder.getPresenter().saveOriginalUrl(url, TabWebView.this.getOriginalUrl());
                    }
                    fragment.toolbar.setBackwardButtonEnabled(fragment.webView.canGoBack());
                    fragment.toolbar.setForwardButtonEnabled(fragment.webView.canGoForward());
                    fragment.locationBar.setInSearchMode(false);
                    // Shows the favicon for the url, falling back to the default icon.
                    FavIconLoader.showFavIcon(R.drawable.ic_vector_browser_fav_default_white, fragment.locationBar.favIconView, url);
                }

                // Same state capture and background save as in onPageFinished.
                final Bundle outState = new Bundle();
                final WebBackForwardList webBackForwardList = TabWebView.this.saveState(outState);
                BackgroundExecutor.executor.execute(new SaveBackForwardRunnable(TabWebView.this, webBackForwardList, outState));
                // While an error is shown, the flag is cleared only once the new page has been
                // drawn, so the white overlay stays until then. The requestId passed now must
                // still equal the field at completion; a newer error in between raises it and
                // keeps the flag.
                if (TabWebView.this.showingError) {
                    TabWebView.this.postVisualStateCallback(TabWebView.this.requestId, new WebView.VisualStateCallback() {
                        @Override
                        public final void onComplete(long completedRequestId) {
                            TabWebView.log.debug("==> postVisualStateCallback, onComplete, requestId: " + completedRequestId + ", " + TabWebView.this.requestId + ", url: " + url);
                            if (completedRequestId == TabWebView.this.requestId) {
                                TabWebView.this.showingError = false;
                            }

                        }
                    });
                }

            }
        }

        @Override
        public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            log.error("==> onReceivedError, tabId: " + TabWebView.this.tabId + ", errorCode: " + error.getErrorCode() + ", description: " + error.getDescription() + ", url: " + request.getUrl() + ", isForMainFrame: " + request.isForMainFrame(), null);
            // Sub-resource failures are only logged.
            if (request.isForMainFrame()) {
                TabWebView tabWebView = TabWebView.this;
                // Bumping the id first means a pending visual state callback from an earlier page
                // start no longer matches and cannot clear the flag just set.
                ++tabWebView.requestId;
                TabWebView.this.showingError = true;
                if (TabWebView.this.tabWebViewCallback != null) {
                    String description = error.getDescription().toString();
                    WebBrowserTabFragment fragment = ((WebBrowserTabFragment.WebTabCallbackImpl) TabWebView.this.tabWebViewCallback).fragment;
                    // The error view is shown over the tab and filled below with the page url and
                    // the error description.
                    fragment.errorView.setVisibility(View.VISIBLE);
                    WebBrowserErrorView errorView = fragment.errorView;
                    String pageUrl = TabWebView.this.getUrl();
                    // The url is escaped because the message is parsed as HTML.
                    String safeUrl = pageUrl == null ? null : TextUtils.htmlEncode(pageUrl);
                    errorView.messageView.setText(Html.fromHtml(errorView.getContext().getString(R.string.msg_web_site_error, safeUrl)));
                    errorView.descriptionView.setText(description);
                }
            }

        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            log.debug("==> shouldOverrideUrlLoading, tabId: " + TabWebView.this.tabId + ", request.url: " + request.getUrl() + ", view.url: " + webView.getUrl() + ", isRedirect: " + request.isRedirect() + ", isForMainFrame: " + request.isForMainFrame());
            if (TabWebView.this.tabWebViewCallback != null) {
                TabWebView webView2;
                String url = request.getUrl().toString();
                // Play Store detail links go to the store app when it is installed. Otherwise the
                // check fails and the method returns false, so the page loads in the tab.
                if (url.toLowerCase().startsWith("https://play.google.com/store/apps/details?id")) {
                    boolean googlePlayInstalled = PackageUtils.isPackageInstalled(this.activity, "com.android.vending");
                    if (googlePlayInstalled) {
                        log.debug("Load Google Play url, force open Google Play");
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // The intent is launched directly only when ExternalLinkHelper accepts the
                        // url, and it is passed to openIntent in either case.
                        if (ExternalLinkHelper.canHandle(url)) {
                            ExternalLinkHelper.launch(TabWebView.this.getContext(), intent);
                        }

                        webView2 = TabWebView.this;
                        // isMainFrameNavigation is true only for a main-frame request that targets
                        // the current url, ignoring case, or that is a redirect. Subframe requests
                        // always give false.
                        boolean isMainFrameNavigation = false;
                        if (request.isForMainFrame()) {
                            isMainFrameNavigation = url.equalsIgnoreCase(webView.getUrl()) || request.isRedirect();
                        }

                        WebBrowserTabFragment.WebTabCallbackImpl callback = (WebBrowserTabFragment.WebTabCallbackImpl) webView2.tabWebViewCallback;
                        callback.openIntent(intent, isMainFrameNavigation, request.hasGesture());
                        // true stops the WebView from loading the url itself.
                        return true;
                    }
                } else if (TabWebView.isExternalUrl(url)) {
                    webView2 = TabWebView.this;
                    boolean isMainFrameNavigation = false;
                    if (request.isForMainFrame()) {
                        isMainFrameNavigation = url.equalsIgnoreCase(webView.getUrl()) || request.isRedirect();
                    }

                    // External schemes with no resolvable intent fall through to false, so the
                    // WebView then tries to load them.
                    Intent targetIntent = SessionCallbackImpl.resolveIntent(webView2.getContext(), url);
                    if (targetIntent != null) {
                        TabWebViewCallback callback = TabWebView.this.tabWebViewCallback;
                        ((WebBrowserTabFragment.WebTabCallbackImpl) callback).openIntent(targetIntent, isMainFrameNavigation, request.hasGesture());
                        return true;
                    }
                }
            }

            // Reached when there is no callback or no handoff applied, and the WebView loads the
            // request normally.
            return false;
        }
    }

    /**
     * Connects this tab's chrome events to the fragment, the host activity and the window:
     * progress, titles, new and closed windows, file choosing and fullscreen video.
     */
    public final class CustomWebChromeClient extends ThWebView.ThWebChromeClient {
        /**
         * Held while fullscreen video is showing and told in onHideCustomView that the view is
         * gone.
         */
        public WebChromeClient.CustomViewCallback customViewCallback;
        /**
         * Container added to the window's decor view for fullscreen video and removed when it
         * ends.
         */
        public FullscreenVideoContainer customViewContainer;
        /**
         * Non-null exactly while fullscreen video is shown. onShowCustomView refuses a second
         * video while it is set, and onHideCustomView does nothing while it is null.
         */
        public FrameLayout customViewLayout;
        /**
         * True during a 500 ms window after a shown progress value; progress values lower than the
         * last one are dropped during that window.
         */
        public boolean progressUpdatePending = false;
        /**
         * Last progress value passed to the location bar.
         */
        public int lastProgress;
        /**
         * Orientation requested before entering fullscreen and restored when fullscreen ends.
         */
        public int originalOrientation;

        public CustomWebChromeClient(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public final Bitmap getDefaultVideoPoster() {
            // Creates a 1x1 black bitmap on first use (-16777216 is the ARGB int for opaque black)
            // and caches it in the static field for all tabs.
            if (TabWebView.defaultVideoPoster == null) {
                TabWebView.defaultVideoPoster = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(TabWebView.defaultVideoPoster);
                canvas.drawColor(-16777216);
            }
            return TabWebView.defaultVideoPoster;
        }

        @Override
        public final void onCloseWindow(WebView webView) {
            if (webView instanceof TabWebView) {
                if (TabWebView.this.tabWebViewCallback != null) {
                    WebBrowserTabFragment.WebTabCallbackImpl tabWebViewCallback = (WebBrowserTabFragment.WebTabCallbackImpl) TabWebView.this.tabWebViewCallback;
                    // The tab to close is the one whose view sent the request, read from that view
                    // rather than from this one.
                    long tabId = ((TabWebView) webView).getTabId();
                    WebBrowserTabFragment webTabFragment = tabWebViewCallback.fragment;
                    Activity activity = webTabFragment.getActivity();
                    // Only a host implementing WebTabHost can close tabs; otherwise the request is
                    // ignored.
                    if (activity instanceof WebBrowserTabFragment.WebTabHost) {
                        ((WebBrowserTabFragment.WebTabHost) activity).closeTab(tabId);
                    }
                }
            }
        }

        @Override
        public final boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            if (TabWebView.this.tabWebViewCallback != null) {
                WebBrowserTabFragment.WebTabCallbackImpl tabWebViewCallback = (WebBrowserTabFragment.WebTabCallbackImpl) TabWebView.this.tabWebViewCallback;

                WebBrowserTabFragment webTabFragment = tabWebViewCallback.fragment;
                // Popups without a user gesture are refused by returning false, so no window is
                // created. With a gesture, the host opens a new tab with this tab as parent and
                // hands it resultMsg to complete the window.
                if (isUserGesture) {
                    FragmentActivity activity = webTabFragment.getActivity();
                    if (activity instanceof WebBrowserTabFragment.WebTabHost) {
                        ((WebBrowserTabFragment.WebTabHost) activity).createNewTab(webTabFragment.tabId, null, resultMsg);
                    }

                    return true;
                }
            }

            return false;
        }

        @Override
        public final void onHideCustomView() {
            // The cast requires the client's activity to be a WebBrowserActivity. With no
            // fullscreen view showing, the method returns at once.
            WebBrowserActivity activity = (WebBrowserActivity) this.activity;
            if (activity == null || this.customViewLayout == null) {
                return;
            }
            ((FrameLayout) activity.getWindow().getDecorView()).removeView(this.customViewContainer);

            // Clearing customViewLayout marks fullscreen as ended, so the next onShowCustomView is
            // accepted.
            this.customViewContainer = null;
            this.customViewLayout = null;
            this.customViewCallback.onCustomViewHidden();
            // Undoes what onShowCustomView set: orientation, fullscreen and keep-screen-on flags,
            // and system UI visibility.
            activity.setRequestedOrientation(this.originalOrientation);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

            Activity hostActivity = this.activity;
            if (hostActivity != null) {
                log.debug("Show navigation bar");
                int uiOption = hostActivity.getWindow().getDecorView().getSystemUiVisibility();
                // Bring back the navigation and status bars.
                uiOption &= ~(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
                hostActivity.getWindow().getDecorView().setSystemUiVisibility(uiOption);
            }
        }

        @Override
        public final void onProgressChanged(WebView view, int newProgress) {
            // Throttles backward jumps. For example, 10 is shown and opens a 500 ms window; 5
            // arriving inside it is dropped; 30 is shown; once the timer clears the flag, any
            // value is shown again.
            if (!this.progressUpdatePending || newProgress >= this.lastProgress) {
                this.lastProgress = newProgress;
                TabWebViewCallback callback = TabWebView.this.tabWebViewCallback;
                if (callback != null) {
                    ((WebBrowserTabFragment.WebTabCallbackImpl) callback).fragment.locationBar.setProgress(newProgress);
                }
                // Progress above 90 closes the window at once, so the low values of a following
                // load are not held back.
                if (this.lastProgress > 90) {
                    this.progressUpdatePending = false;
                } else if (!this.progressUpdatePending) {
                    this.progressUpdatePending = true;
                    long delayMillis = 500L;
                    // Posted only when a window opens, so at most one reset is pending at a time;
                    // it runs on the main looper.
                    TabWebView.this.mainHandler.postDelayed(() -> this.progressUpdatePending = false, delayMillis);
                }
            }
        }

        @Override
        public final void onReceivedTitle(WebView view, String title) {
            log.debug("==> onReceivedTitle, title: " + title);
            // Titles for pages without a url are ignored.
            if (title != null && TabWebView.this.tabWebViewCallback != null) {
                String url = view.getUrl();
                if (url != null) {
                    WebBrowserTabFragment fragment = ((WebBrowserTabFragment.WebTabCallbackImpl) TabWebView.this.tabWebViewCallback).fragment;
                    long fragmentTabId = fragment.tabId;
                    PresenterHolder<WebSettingsPresenter> presenterHolder = fragment.presenterHolder;
                    WebBrowserTabFragment.log.debug("==> onReceivedTitle, tabId: " + fragmentTabId + ", title: " + title);
                    // Empty pages clear the stored title without touching the location bar.
                    if (SessionCallbackImpl.isEmptyPage(url)) {
                        presenterHolder.getPresenter().updateTabTitle(fragment.tabId, null);
                        return;
                    }
                    fragment.locationBar.setTitle(title);
                    presenterHolder.getPresenter().updateTabTitle(fragment.tabId, title);
                    // The history entry is written again here so it carries the page title once it
                    // is known.
                    if (SessionCallbackImpl.isHistoryUrl(url)) {
                        presenterHolder.getPresenter().addHistory(url, title);
                    }
                }
            }
        }

        @Override
        public final void onShowCustomView(View view, int orientation, CustomViewCallback callback) {
            log.debug("==> onShowCustomView, orientation: " + orientation);
            // The requested orientation is only logged; the video always goes landscape.
            this.onShowCustomView(view, callback);
        }

        @Override
        public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
            log.debug("==> onShowCustomView");
            ThinkActivity hostActivity = (ThinkActivity) this.activity;
            if (hostActivity != null) {
                // Only one fullscreen view at a time: a second request is refused by telling its
                // callback the view is hidden.
                if (this.customViewLayout != null) {
                    customViewCallback.onCustomViewHidden();
                    return;
                }

                // Saved before switching to landscape so that onHideCustomView can restore it.
                this.originalOrientation = hostActivity.getRequestedOrientation();
                this.customViewContainer = new FullscreenVideoContainer(hostActivity, null);
                this.customViewContainer.setBackgroundColor(Color.BLACK);
                // The container is black, and both the video and the container fill their parents.
                FrameLayout videoLayout = (FrameLayout) View.inflate(hostActivity, R.layout.activity_web_browser_video_play, this.customViewContainer);
                ((LinearLayout) videoLayout.findViewById(antivirus.security.clean.master.battery.ora.R.id.ll_content)).addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                // Back button listener is built with this client.
                videoLayout.findViewById(R.id.ib_back).setOnClickListener(new ActionClickListener(this, 0));


                TextView titleTv = (TextView) videoLayout.findViewById(R.id.tv_title);
                // Shows the page title above the video.
                titleTv.setText(TabWebView.this.getTitle());
                ((FrameLayout) hostActivity.getWindow().getDecorView()).addView(this.customViewContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                // Assigned only after the container is attached; from here on fullscreen counts as
                // active.
                this.customViewLayout = videoLayout;
                this.customViewCallback = customViewCallback;
                // Landscape, fullscreen and keep-screen-on stay in force until onHideCustomView
                // clears them.
                hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                hostActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                hostActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                Activity hostActivity2 = this.activity;
                if (hostActivity2 != null) {
                    log.debug("Hide navigation bar");

                    int uiOption = hostActivity2.getWindow().getDecorView().getSystemUiVisibility();
                    // Hide the navigation and status bars.
                    uiOption |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;

                    hostActivity2.getWindow().getDecorView().setSystemUiVisibility(uiOption);
                }
            }
        }

        @Override
        public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Only a host implementing WebTabHost can show a chooser. Returning false tells the
            // WebView the request was not taken, so filePathCallback will not be used.
            if (TabWebView.this.tabWebViewCallback != null) {
                WebBrowserTabFragment.WebTabCallbackImpl callback = (WebBrowserTabFragment.WebTabCallbackImpl) TabWebView.this.tabWebViewCallback;
                WebBrowserTabFragment fragment = callback.fragment;
                FragmentActivity activity = fragment.getActivity();
                return activity instanceof WebBrowserTabFragment.WebTabHost && ((WebBrowserTabFragment.WebTabHost) activity).onShowFileChooser(filePathCallback, fileChooserParams);
            }
            return false;

        }
    }
}
