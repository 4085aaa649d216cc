/*
 * Receives calls from page JavaScript for one NestedWebView. It logs script messages, ignores the
 * theme color and stores the page height in the view's fields.
 */
package app.webview2;

import android.webkit.JavascriptInterface;

import logging.LogUtils;

public final class JsBridge {
    public final NestedWebView webView;

    public JsBridge(NestedWebView webView) {
        this.webView = webView;
    }

    @JavascriptInterface
    public void jsLog(String msg) {
        LogUtils.log("[jsLog], ", msg, NestedWebView.LOG);
    }

    @JavascriptInterface
    public void onGetThemeColor(String themeColor) {
        // The reported theme color is not used.
    }

    @JavascriptInterface
    public void onGetContentHeight(int height) {
        // scrollHeight arrives in CSS pixels and is scaled by screen density, so 800 at density
        // 2.75 gives 2200.0 device pixels.
        webView.webContentHeight = height * webView.getResources().getDisplayMetrics().density;
        webView.viewHeight = webView.getHeight();
    }
}
