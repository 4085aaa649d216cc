package widget;

import android.webkit.WebViewClient;

/**
 * Base web view client of the app's simple web screens: the platform defaults, for subclasses
 * that watch page start/finish and errors.
 */
public class SimpleWebViewClient extends WebViewClient {
    public SimpleWebViewClient() {
    }
}
