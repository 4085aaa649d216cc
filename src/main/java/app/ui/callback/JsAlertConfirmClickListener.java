/*
 * Confirms a WebView JavaScript alert when its dialog button is clicked, releasing the script that
 * waits on the result.
 */
package app.ui.callback;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsAlertConfirmClickListener implements DialogInterface.OnClickListener {

    public final JsResult result;

    public JsAlertConfirmClickListener(JsResult result) {
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.result.confirm();
    }
}
