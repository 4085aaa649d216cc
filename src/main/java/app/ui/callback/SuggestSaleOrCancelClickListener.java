/*
 * Handles two dialog buttons chosen by mode: mode 0 cancels a WebView JavaScript result, and any
 * other mode closes the sale offer screen from its exit dialog.
 */
package app.ui.callback;

import android.content.DialogInterface;
import android.webkit.JsResult;

import ora.lib.main.ui.activity.SuggestOneSaleActivity;

public final class SuggestSaleOrCancelClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final Object owner;

    public SuggestSaleOrCancelClickListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                // For mode 0, owner must be a JsResult; cancelling it makes a JavaScript confirm
                // return false.
                JsResult result = (JsResult) this.owner;
                result.cancel();
                break;

            default:
                SuggestOneSaleActivity.ExitOfferDialogFragment dialog2 = (SuggestOneSaleActivity.ExitOfferDialogFragment) this.owner;
                SuggestOneSaleActivity activity = (SuggestOneSaleActivity) dialog2
                        .getActivity();
                activity.finish();
                break;
        }
    }
}
