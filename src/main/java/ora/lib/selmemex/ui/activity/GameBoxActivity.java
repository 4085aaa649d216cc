/*
 * Hosts a web game portal in a WebView and adjusts the screen's chrome to match the page being
 * shown. onCreate configures the WebView, attaches the progress callback and the back handler, and
 * then loads the portal's home page. On each progress update, the chrome client sets the shared
 * atHomePage flag and the title bar's visibility. The back handler reads that flag to decide
 * between closing the screen and stepping back through WebView history. Every finish first tries
 * an interstitial, and onDestroy releases the WebView.
 */
package ora.lib.selmemex.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import ad.appopen.AdManager;
import adtype.AdType;

import androidx.activity.OnBackPressedCallback;

import antivirus.security.clean.master.battery.ora.R;

import app.core.ThLogger;

import app.lifecycle.Analytics;

import app.util.InterstitialUtils;

import com.welvelix.common.ui.view.TitleBar;

import selmemex.ui.listener.GameBoxOrCleanClickListener;
import selmemex.ui.listener.LoggingWebViewClient;

import mvp.AppView;

import ora.lib.common.ui.activity.AppBaseActivity;

import utils.PackageUtils;

public class GameBoxActivity extends AppBaseActivity<AppView> {

    public static final ThLogger LOG = new ThLogger("GameBoxActivity");
    /**
     * Written by the chrome client on each progress update that has a non-empty URL, and read by
     * the back handler. It starts false, so a back press before the first update steps back
     * through history or finishes.
     */
    public boolean atHomePage = false;
    public TitleBar titleBar;
    public WebView webView;
    public final WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            String url = view.getUrl();
            // Progress can be reported before the WebView has a URL. Returning early leaves the
            // title bar and flag as the previous update set them.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // Only an exact, case-insensitive match of the home URL counts. Any extra path or
            // query, or a missing trailing slash, takes the else branch and hides the title bar.
            if (url.equalsIgnoreCase("https://gamesnacks.com/")) {
                titleBar.setVisibility(View.VISIBLE);
                atHomePage = true;
            } else {
                titleBar.setVisibility(View.GONE);
                // This runs on every non-home progress update, not just the first one after
                // leaving the home page.
                PackageUtils.configureWindow(getWindow(), false);
                atHomePage = false;
            }
        }
    };

    @Override
    public void finish() {
        // Every call to finish goes through here, including both branches of the back handler.
        // Both ad callbacks call finishActivity, so the screen closes whether the interstitial
        // shows or fails.
        InterstitialUtils.showInterstitialWithLoading(this, "I_GameBox", new InterstitialUtils.InterstitialCallback() {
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

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_game_box);
        // Registers the interstitial scene under the same key that finish later uses to request
        // the ad.
        AdManager.getInstance().onSceneEntered(AdType.Interstitial, "I_GameBox");

        titleBar = findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
        TitleBar.TitleBarConfigure configure = titleBar.getConfigure();
        configure.setTitle(getString(R.string.title_game_box));
        configure.setOnBackClickListener(new GameBoxOrCleanClickListener(this, 0));
        configure.apply();

        // web view
        webView = findViewById(R.id.wv_main);
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(false);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDatabaseEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Drops the "; wv" token from the default user agent, so the string sent to sites no
        // longer contains it.
        settings.setUserAgentString(settings.getUserAgentString().replace("; wv", ""));
        // Enables third-party cookies for this WebView only.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // web client
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new LoggingWebViewClient());

        // Enabled from creation, so this handler takes every back press. At the home page it
        // closes, elsewhere it goes back if history allows, and with no history it closes.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (atHomePage) {
                    finish();
                } else if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });

        // Loaded after the clients and back handler are attached, so the first progress updates
        // already drive the title bar and flag.
        webView.loadUrl("https://gamesnacks.com/");

        // Log
        if (savedInstanceState == null) {
            Analytics.getInstance().logEvent("PGV_GameBox", null);
        }
    }

    @Override
    public void onDestroy() {
        // Destroyed before super.onDestroy, then nulled so the released instance cannot be reached
        // through the field again.
        webView.destroy();
        webView = null;

        super.onDestroy();
    }
}
