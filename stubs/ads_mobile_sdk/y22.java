// Stand-in for the Open Measurement part of the Google Mobile Ads SDK (shrunk name): without the SDK no measurement script runs in the ad's web view, so nothing is sent.
package ads_mobile_sdk;

import android.webkit.WebView;

public final class y22 {
    public static final y22 a = new y22();

    private y22() {
    }

    public void a(WebView webView, String method, String argument, Object sessionId) {
    }
}
