/*
 * Dialog button listener that cancels the pending SSL error so the page does not load;
 * DialogClickListener's type 0 does the opposite by calling proceed.
 */
package app.browser.callback;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslErrorCancelListener implements DialogInterface.OnClickListener {

    public final SslErrorHandler errorHandler;

    public SslErrorCancelListener(SslErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.errorHandler.cancel();
    }
}
