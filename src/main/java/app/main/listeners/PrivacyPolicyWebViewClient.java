/*
 * Ties the privacy policy WebView's loading state to the activity's swipe-refresh indicator. A
 * page start turns the indicator on, a page finish turns it off, and a main-frame error closes the
 * screen.
 */
package app.main.listeners;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import antivirus.security.clean.master.battery.ora.R;

import ora.lib.main.ui.activity.PrivacyPolicyActivity;

public final class PrivacyPolicyWebViewClient extends WebViewClient {
    /**
     * Owning activity. Its swipeRefreshLayout must exist before the first page callback.
     */
    public final PrivacyPolicyActivity activity;

    public PrivacyPolicyWebViewClient(PrivacyPolicyActivity privacyPolicyActivity) {
        this.activity = privacyPolicyActivity;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        this.activity.swipeRefreshLayout.setRefreshing(false);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        // Any page start, including a reload, shows the indicator again.
        this.activity.swipeRefreshLayout.setRefreshing(true);
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        // Errors from subresources such as images or scripts are ignored and the page stays open.
        // Only a failed top-level document ends the screen.
        if (!webResourceRequest.isForMainFrame()) {
            return;
        }
        PrivacyPolicyActivity privacyPolicyActivity = this.activity;
        privacyPolicyActivity.swipeRefreshLayout.setRefreshing(false);
        // A main-page load error ends with a short network error toast and closes the screen. The
        // indicator is cleared first.
        Toast.makeText(privacyPolicyActivity, privacyPolicyActivity.getString(R.string.msg_network_error), Toast.LENGTH_SHORT).show();
        privacyPolicyActivity.finish();
    }
}
