/*
 * Logs page starts, page finishes and load errors of a web view to the game box logger; it does
 * nothing else with these events.
 */
package selmemex.ui.listener;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ora.lib.selmemex.ui.activity.GameBoxActivity;

import logging.LogUtils;

public final class LoggingWebViewClient extends WebViewClient {
    @Override
    public final void onPageFinished(WebView webView, String url) {
        LogUtils.log("==> onPageFinished, url: ", url, GameBoxActivity.LOG);
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        LogUtils.log("==> onPageStarted, url: ", url, GameBoxActivity.LOG);
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        // The error text comes from the WebResourceError's toString, and no throwable is attached;
        // the request that failed is not logged.
        GameBoxActivity.LOG.error("==> onReceivedError, error: " + webResourceError.toString(), null);
    }
}
