/*
 * Opens the URL from the OriginalUrl extra in a hidden WebView and checks each page start. A
 * market or Play Store address is handed to another app through an ACTION_VIEW intent and the
 * activity finishes, while any other address posts a task to the handler to run after four
 * seconds. Meanwhile a dialog titled with the AppName extra shows a looping animation, and
 * dismissing it finishes the activity. The pending task is shared state: each page start cancels
 * the previous one, and finish and load errors remove it. A load error other than an unsupported
 * market: scheme sends the original URL to an external viewer.
 */
package com.welvelix.common.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.ThWebView;

import app.core.ThLogger;
import tb.AdRequestSettings;
import tb.AdSdkHolder;
import utils.PackageUtils;
import widget.SimpleWebViewClient;

/**
 * Loads a URL in a hidden web view and opens the Play Store links it redirects to.
 */
public class MarketUrlRedirectActivity extends BaseActivity {

    public static final ThLogger LOG = new ThLogger(ThLogger.xorDecode(""));

    public String originalUrl;
    /**
     * When this is true (the default) and the Play Store app is installed, store links are pinned
     * to that app; otherwise any app that handles the link may open it.
     */
    public boolean jumpPlayStoreDefault;
    /**
     * Holds the delayed task for the latest non-store page, or null when no task is pending.
     */
    public com.applovin.impl.mediation.ads.c_2 pendingTimeoutTask;
    /**
     * Created while the activity is built, so it uses that thread's looper, and posted tasks run
     * on the same thread.
     */
    public final Handler handler = new Handler();

    public ThWebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 创建WebView
        webView = new ThWebView(this);
        webView.setWebChromeClient(new ThWebView.ThWebChromeClient(this));
        webView.setWebViewClient(new ThWebView.ThWebViewClient(this));

        // 将WebView隐藏
        webView.setVisibility(View.GONE);
        // The hidden WebView is the whole content view; what the user sees is the dialog shown
        // below.
        setContentView(webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        // Replaces the client set above, so page events now go to the redirect client.
        webView.setWebViewClient(redirectWebViewClient);

        // Without an OriginalUrl extra nothing can be loaded, so the activity finishes before any
        // dialog is shown.
        originalUrl = getIntent().getStringExtra("OriginalUrl");

        if (originalUrl == null) {
            finish();
            return;
        }

        webView.loadUrl(originalUrl);

        String appName = getIntent().getStringExtra("AppName");

        jumpPlayStoreDefault = getIntent().getBooleanExtra("JumpPlayStoreDefault", true);

        // Show a waiting dialog while the page is being redirected
        UrlRedirectingDialogFragment dialogFragment = new UrlRedirectingDialogFragment();
        // The app name is passed as a fragment argument so that onCreateDialog can read it back,
        // including after the fragment is recreated.
        Bundle dialogArgs = new Bundle();
        dialogArgs.putString("appName", appName);
        dialogFragment.setArguments(dialogArgs);
        dialogFragment.showSafely(this, "UrlRedirectingDialogFragment");
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // On API 25 and below the override configuration is dropped; only newer API levels pass it
        // to the superclass.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            return;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void finish() {
        // Removes a task that is still pending so it cannot run after the activity has finished.
        if (pendingTimeoutTask != null) {
            handler.removeCallbacks(pendingTimeoutTask);
        }
        super.finish();
    }

    /**
     * Built as a field initializer, so it already exists when onCreate installs it.
     */
    public final RedirectWebViewClient redirectWebViewClient = new RedirectWebViewClient();

    @Override
    public final void onDestroy() {
        // The field is cleared after destroy so that no later code can touch the destroyed view.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    public class RedirectWebViewClient extends SimpleWebViewClient {
        @Override
        public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
            String message = "onPageStarted, url=" + url;
            // Logs only when the logger level is 1 or lower. The message goes to the request
            // settings if they are set, to the shared holder otherwise, or to Log.i while the
            // logger is not yet initialized.
            if (ThLogger.level <= 1) {
                String formattedMessage = LOG.format(message);
                if (ThLogger.initialized) {
                    AdRequestSettings settings = ThLogger.holder.requestSettings;
                    if (settings != null) {
                        settings.log(2, formattedMessage);
                    } else {
                        AdSdkHolder.init();
                        AdSdkHolder.instance.log(2, formattedMessage);
                    }
                } else {
                    Log.i(ThLogger.androidTag, formattedMessage);
                }
            }

            // Each page start cancels the task posted for the previous page, so only the latest
            // non-store page can have a task pending.
            if (pendingTimeoutTask != null) {
                handler.removeCallbacks(pendingTimeoutTask);
                pendingTimeoutTask = null;
            }

            if (!TextUtils.isEmpty(url) && (url.startsWith("market://details")
                    || url.startsWith("https://play.google.com")
                    || url.startsWith("http://play.google.com"))) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // NEW_TASK makes the target open in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Pinning the package lets only the Play Store app resolve the intent; if that app
                // is missing or jumpPlayStoreDefault is false, the system picks a handler.
                if (PackageUtils.isAppInstalled(MarketUrlRedirectActivity.this, "com.android.vending")
                        && jumpPlayStoreDefault) {
                    intent.setPackage("com.android.vending");

                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        LOG.error("Exception when open url with Global", e);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e1) {
                            LOG.error("Exception when open url", e1);
                        }
                    }
                } else {
                    // ActivityNotFoundException is logged rather than thrown, so the activity
                    // still finishes when no app can open the link.
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        LOG.error("Exception when open url", e);
                    }
                }

                // Loading stops so the hidden WebView does not go on to load the store page before
                // the activity finishes.
                webView.stopLoading();

                finish();
            } else {
                // Any other URL posts a task, built from this client and the URL, to run after
                // 4,000 ms unless a later page start, an error or finish removes it first.
                pendingTimeoutTask = new com.applovin.impl.mediation.ads.c_2(3, this, url);
                handler.postDelayed(pendingTimeoutTask, 4 * 1000);
            }
        }

        @Override
        public final void onReceivedError(WebView webView, int errorCode,
                                          String description, String failingUrl) {
            LOG.error("==> onReceivedError, url: " + failingUrl + ", description: "
                    + description + ", errorCode: " + errorCode, null);

            if (errorCode == WebViewClient.ERROR_UNSUPPORTED_SCHEME) {
                if (failingUrl.startsWith("market://")) {
                    return;
                }
            }

            // Other errors open the original URL, not the failing one, in an external viewer and
            // then finish the activity; a missing handler is only logged.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(originalUrl));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                LOG.error("Exception when open url", e);
            }

            webView.stopLoading();

            if (pendingTimeoutTask != null) {
                handler.removeCallbacks(pendingTimeoutTask);
            }

            finish();
        }
    }

    /**
     * A waiting dialog shown over the hidden page. Its title is the appName argument, or, when
     * that is empty or missing, the builder gets titleStyle 4 and no title text.
     */
    public static class UrlRedirectingDialogFragment
            extends ThinkDialogFragment.ActivityDialogFragment<MarketUrlRedirectActivity> {

        public View iconView;

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {

            View dialogView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.dialog_market_url_redirect, null);
            // Kept in a field because onStart and onStop animate this view; onCreateDialog runs
            // before onStart, so the field is set by then.
            iconView = dialogView.findViewById(R.id.iv_icon);
            String appName = getArguments().getString("appName");

            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getActivity());
            if (!TextUtils.isEmpty(appName)) {
                builder.title = getArguments().getString("appName");
            } else {
                builder.titleStyle = 4;
            }
            builder.customView = dialogView;
            return builder.create();
        }

        @Override
        public final void onDismiss(DialogInterface dialogInterface) {
            // Any dismissal ends the redirect by finishing the host activity; getActivity returns
            // null once the fragment is detached, so the check avoids finishing nothing.
            super.onDismiss(dialogInterface);

            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }

        @Override
        public final void onStart() {
            super.onStart();
            // The animation restarts on every onStart and is cleared in onStop, so it runs only
            // while the dialog is visible; REVERSE with INFINITE makes it pulse back and forth.
            Animation breathAnimation = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.breath);
            // 设置重复循环播放
            breathAnimation.setRepeatMode(Animation.REVERSE);
            breathAnimation.setRepeatCount(Animation.INFINITE);
            iconView.startAnimation(breathAnimation);
        }

        @Override
        public final void onStop() {
            iconView.clearAnimation();
            super.onStop();
        }
    }
}
