/*
 * Forwards WebView download requests to the hosting activity. Only http(s) web URLs and data URLs
 * are handled, and only when the tab has a callback. The file name is guessed from the URL and
 * MIME type. If the download URL is the page the tab itself shows, the tab is closed after the
 * request is handed over.
 */
package app.browser.callback;

import android.webkit.DownloadListener;

import androidx.fragment.app.FragmentActivity;

import app.web.UrlUtils;

import ora.lib.oblebex.ui.view.TabWebView;

import webtab.WebBrowserTabFragment;

/**
 * Callbacks on download events
 */
public final class TabDownloadListener implements DownloadListener {

    public final TabWebView webView;

    public TabDownloadListener(TabWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        TabWebView.log.debug("==> onDownloadStart, url: " + url + ", mimeType: " + mimetype + ", contentLength: " + contentLength);
        TabWebView webView = this.webView;
        // The http prefix test is case-insensitive, so http and https both pass. Other web URLs
        // are skipped unless they are data URLs.
        if (webView.tabWebViewCallback != null && (UrlUtils.isWebUrl(url) && url.toLowerCase().startsWith("http") || UrlUtils.isDataUrl(url))) {

            String filename = UrlUtils.guessFileName(url, mimetype);
            TabWebView.TabWebViewCallback webViewCallback = webView.tabWebViewCallback;
            // Computed before the handoff: true when the download URL equals the tab's current
            // page URL.
            boolean initialUrl = url.equals(webView.getUrl());
            WebBrowserTabFragment.TabCallbacks callbacks = (WebBrowserTabFragment.TabCallbacks) webViewCallback;
            WebBrowserTabFragment that = callbacks.fragment;

            try {
                // A detached fragment returns null, which fails the instanceof check and drops the
                // request.
                FragmentActivity activity = that.getActivity();
                if (activity instanceof WebBrowserTabFragment.WebTabHost) {
                    ((WebBrowserTabFragment.WebTabHost) activity).onDownloadRequested(url, mimetype, filename, webView.getUrl());
                }

            } finally {
                // Because this runs in finally, such a tab is closed even if the host throws while
                // handling the download.
                if (initialUrl) {
                    FragmentActivity activity = that.getActivity();
                    if (activity instanceof WebBrowserTabFragment.WebTabHost) {
                        WebBrowserTabFragment.log.debug("Close initial url tab, tabId: " + that.tabId + ", url: " + url);
                        ((WebBrowserTabFragment.WebTabHost) activity).closeTab(that.tabId);
                    }
                }
            }

        }
    }
}
