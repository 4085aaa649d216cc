/*
 * Dialog button listener for a JavaScript dialog result: mode 0 passes the result, dialog and
 * button to Kh.a, and any other mode confirms the result whichever button was clicked.
 */
package app.bridge;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.Kh;

public final class JsResultClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final JsResult result;

    public JsResultClickListener(JsResult result, int mode) {
        this.mode = mode;
        this.result = result;
    }

    public final void onClick(DialogInterface dialog, int which) {
        switch(this.mode) {
            case 0:
                Kh.a(this.result, dialog, which);
                break;
            default:
                this.result.confirm();
        }

    }
}
