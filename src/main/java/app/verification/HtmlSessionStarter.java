/*
 * Starts an Open Measurement session for an HTML ad shown in a WebView, using the partner stored
 * in CylalixActivator. The configuration is for an HTML display creative whose impression starts
 * when rendering begins, with the native owner passed for both owner arguments. The context ties
 * the partner to the WebView, with two empty strings for the optional fields. Errors are logged
 * rather than thrown.
 */
package app.verification;

import android.webkit.WebView;

import com.iab.omid.library.appodeal.adsession.AdSessionConfiguration;
import com.iab.omid.library.appodeal.adsession.AdSessionContext;
import com.iab.omid.library.appodeal.adsession.CreativeType;
import com.iab.omid.library.appodeal.adsession.ImpressionType;
import com.iab.omid.library.appodeal.adsession.Owner;
import com.iab.omid.library.appodeal.adsession.Partner;

import app.cylalix.CylalixActivator;

import logging.Logger;

public final class HtmlSessionStarter implements Runnable {
    public final HtmlAdSessionHolder session;
    public final WebView webView;

    public HtmlSessionStarter(HtmlAdSessionHolder adSessionHolder, WebView webView) {
        this.session = adSessionHolder;
        this.webView = webView;
    }

    @Override
    public final void run() {
        AdSessionHolder adSessionHolder = this.session;
        try {
            Partner partner = CylalixActivator.partner;
            // Only start a session when none has been created yet
            if (partner != null && adSessionHolder.adSession == null) {
                CreativeType creativeType = CreativeType.HTML_DISPLAY;
                ImpressionType impressionType = ImpressionType.BEGIN_TO_RENDER;
                Owner owner = Owner.NATIVE;
                // The final false is the library's flag for isolating verification scripts, so
                // they are not isolated; the session is handed to the holder, which owns starting
                // it.
                adSessionHolder.startSession(AdSessionConfiguration.createAdSessionConfiguration(creativeType, impressionType, owner, owner, false), AdSessionContext.createHtmlAdSessionContext(partner, this.webView, "", ""));
            }
        } catch (Throwable th) {
            Logger.logError(th);
        }
    }
}
