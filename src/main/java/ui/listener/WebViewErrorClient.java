/*
 * Links the web view's page loading to the activity's refresh indicator. The indicator is turned
 * on when a page starts and turned off when it finishes or when the main frame fails to load.
 */
package ui.listener;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import antivirus.security.clean.master.battery.ora.R;

import ora.lib.common.ui.activity.UsbFlashDiskWebViewActivity;

public final class WebViewErrorClient extends WebViewClient {
    public final UsbFlashDiskWebViewActivity activity;

    public WebViewErrorClient(UsbFlashDiskWebViewActivity usbFlashDiskWebViewActivity) {
        this.activity = usbFlashDiskWebViewActivity;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        this.activity.refreshLayout.setRefreshing(false);
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        // Each page start turns the indicator on, and it stays on until onPageFinished or a
        // main-frame error clears it.
        this.activity.refreshLayout.setRefreshing(true);
    }

    /**
     * This callback fires for sub-resources as well as the main page. A failing main-frame request
     * stops the indicator, shows a network error and closes the activity.
     */
    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        // Subresource failures return here, so a broken image leaves the page open and the
        // indicator unchanged.
        if (!webResourceRequest.isForMainFrame()) {
            return;
        }
        UsbFlashDiskWebViewActivity usbFlashDiskWebViewActivity = this.activity;
        usbFlashDiskWebViewActivity.refreshLayout.setRefreshing(false);
        // The message comes from the app's msg_network_error string and is shown briefly as the
        // activity closes.
        Toast.makeText(usbFlashDiskWebViewActivity, usbFlashDiskWebViewActivity.getString(R.string.msg_network_error), Toast.LENGTH_SHORT).show();
        usbFlashDiskWebViewActivity.finish();
    }
}
