/*
 * Shows a web page inside the activity's layout, with a title bar and pull-to-refresh. onCreate
 * sets the layout and fills the title bar from the title extra. loadPage then builds the URL from
 * the url and anchor extras, loads it and enables JavaScript. The WebView client drives the
 * refresh spinner on page start and finish, and closes the screen on a main-frame error. onDestroy
 * clears the WebView and destroys it.
 */
package com.welvelix.common.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.ui.view.TitleBar;

import listener.ActivityNavigationListener;
import app.core.ThLogger;
import logging.LogUtils;
import mvp.AppView;
import app.videocompress.CallbackAdapter;
import widget.SimpleWebViewClient;

/**
 * Displays the web page given by the "url" extra, with optional "title" and "anchor" extras.
 */
public class WebViewActivity<P extends AppView> extends ThemedBaseActivity<P> {
    public static final ThLogger LOG = new ThLogger("WebViewActivity");

    public WebView webView;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_view);
        TitleBar titleBar = (TitleBar) findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
        String title = getIntent().getStringExtra("title");
        configureTitleBar(titleBar, title);

        loadPage();

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(new CallbackAdapter(this));
        refreshLayout.setEnabled(true);
    }

    private void configureTitleBar(final TitleBar titleBar, String title) {
        TitleBar.TitleBarConfigure configure = titleBar.getConfigure();
        titleBar.viewElevation = 0.0F;
        // A missing title extra becomes an empty string rather than null.
        configure.setTitle(title != null ? title : "");
        configure.setBackClickListener(new ActivityNavigationListener(this, 3));
        configure.build();
    }

    @Override
    public final void onDestroy() {
        // Passing true also deletes the cached files on disk, not only the in-memory cache.
        webView.clearCache(true);
        webView.destroy();
        webView = null;
        super.onDestroy();
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    public final void loadPage() {
        webView = (WebView) findViewById(R.id.wv_main);
        String url = getIntent().getStringExtra("url");
        // An empty or missing url finishes the activity before anything loads.
        if (TextUtils.isEmpty(url)) {
            LOG.error("No URL provided", null);
            finish();
            return;
        }

        String anchor = getIntent().getStringExtra("anchor");
        if (!TextUtils.isEmpty(anchor)) {
            url = url + "#" + anchor;
        }

        LogUtils.debug("URL: ", url, LOG);

        webView.loadUrl(url);

        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        // A wide viewport honours the page's viewport meta tag, and turning overview mode off
        // keeps the page at its normal scale instead of zoomed out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(false);
        // Scroll bars are drawn over the content at its edge and take no layout space.
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setWebViewClient(new SimpleWebViewClient() {
            @Override
            public final void onPageStarted(WebView view, String url, Bitmap favicon) {
                refreshLayout.setRefreshing(true);
            }

            @Override
            public final void onPageFinished(WebView view, String url) {
                refreshLayout.setRefreshing(false);
            }

            @Override
            public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Failures on images, scripts or subframes are ignored; only a main-frame failure
                // stops the spinner, shows the network-error toast and closes the screen.
                if (!request.isForMainFrame()) {
                    return;
                }
                refreshLayout.setRefreshing(false);
                Toast.makeText(WebViewActivity.this, getString(R.string.msg_network_error), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}
