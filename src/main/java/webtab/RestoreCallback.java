package webtab;

import android.os.Message;
import android.webkit.WebView;

/**
 * Runs once a tab's saved back / forward list has been restored into its web view (result: the
 * restored page's url, or null). A tab opened by a page gets its web view handed to the opener's
 * message; a tab opened for a url loads it; a tab with nothing restored shows the home page.
 */
public final class RestoreCallback implements ResultConsumer {
    public final WebBrowserTabFragment fragment;
    public final String newUrl;
    public final Message openerMessage;

    public RestoreCallback(WebBrowserTabFragment fragment, String newUrl, Message openerMessage) {
        this.fragment = fragment;
        this.newUrl = newUrl;
        this.openerMessage = openerMessage;
    }

    @Override
    public void accept(Object result) {
        if (fragment.webView == null || fragment.isDetached()) {
            return;
        }
        if (openerMessage != null && openerMessage.obj instanceof WebView.WebViewTransport) {
            ((WebView.WebViewTransport) openerMessage.obj).setWebView(fragment.webView);
            openerMessage.sendToTarget();
        } else if (newUrl != null) {
            fragment.webView.loadUrl(newUrl);
        } else if (result == null) {
            fragment.webView.loadUrl("file:///android_asset/secure_browser/home.html");
        }
    }
}
