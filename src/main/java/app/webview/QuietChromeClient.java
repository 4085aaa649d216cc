package app.webview;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import org.jetbrains.annotations.Nullable;

/**
 * Chrome client that gives the WebView no visited-link history.
 */
public class QuietChromeClient extends WebChromeClient {

    /**
     * Supplies no visited history; the callback is never invoked.
     */
    @Override
    public final void getVisitedHistory(@Nullable ValueCallback<String[]> callback) {
    }
}
