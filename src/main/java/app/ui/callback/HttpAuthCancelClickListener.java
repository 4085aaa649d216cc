/*
 * Cancels a pending WebView HTTP authentication request when its dialog button is clicked, so the
 * request stops waiting for credentials.
 */
package app.ui.callback;

import android.content.DialogInterface;
import android.webkit.HttpAuthHandler;

public final class HttpAuthCancelClickListener implements DialogInterface.OnClickListener {

    public final HttpAuthHandler handler;

    public HttpAuthCancelClickListener(HttpAuthHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.handler.cancel();
    }
}
