/*
 * Applies a saved Bundle to the tab's WebView and picks a URL to show. It chooses none when the
 * restored history is empty, loads the last entry afresh when no current index is set, and
 * otherwise reloads the current entry. The chosen URL, or null, is passed to the callback.
 */
package app.browser.callback;

import android.os.Bundle;
import android.webkit.WebBackForwardList;

import app.core.ThLogger;

import ora.lib.oblebex.ui.view.TabWebView;

import webtab.ResultConsumer;

/**
 * Restore State
 */
public final class RestoreStateRunnable implements Runnable {

    public final TabWebView webView;
    public final Bundle state;
    public final ResultConsumer callback;

    public RestoreStateRunnable(TabWebView webView, Bundle state, ResultConsumer callback) {
        this.webView = webView;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ThLogger logger = TabWebView.log;

        String url;
        TabWebView webView = this.webView;
        webView.restoreState(this.state);

        WebBackForwardList backForwardList = webView.copyBackForwardList();

        // Get history, load last page
        if (backForwardList.getSize() <= 0) {
            url = null;

        } else if (backForwardList.getCurrentIndex() < 0) {
            // Example: with 3 entries and current index -1, the entry at index 2 is loaded.
            url = backForwardList.getItemAtIndex(backForwardList.getSize() - 1).getUrl();
            webView.loadUrl(url);

        } else {
            url = backForwardList.getItemAtIndex(backForwardList.getCurrentIndex()).getUrl();
            // The current entry is the one restoreState set, so reload refreshes it instead of
            // loading its URL again.
            webView.reload();
        }
        this.callback.accept(url);
    }
}
