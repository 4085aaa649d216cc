// Stand-in for the Open Measurement SDK (Appodeal build): no measurement is served; sessions, events and errors are accepted and recorded nowhere.
package com.iab.omid.library.appodeal.adsession;

import android.webkit.WebView;

public final class AdSessionContext {
    private AdSessionContext() {
    }

    public static AdSessionContext createHtmlAdSessionContext(Partner partner, WebView webView, String contentUrl,
            String customReferenceData) {
        return new AdSessionContext();
    }
}
