/*
 * Reports the server's answer for one product id as a long toast, either on success or with the
 * server's failure message.
 */
package app.callback;

import android.app.Activity;
import android.widget.Toast;

import app.service.ServerClient;

/** Toasts on the licence debug screen whether the server confirmed the consumed purchase. */
public final class PurchaseCallback implements ServerClient.Callback {
    public final Activity activity;
    public final String productId;

    public PurchaseCallback(Activity activity, String productId) {
        this.activity = activity;
        this.productId = productId;
    }

    @Override
    public void onSuccess() {
        Toast.makeText(activity.getApplicationContext(), "Consumed " + productId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFailure(String message) {
        // The message names the product id, so several confirmations can be told apart.
        Toast.makeText(activity.getApplicationContext(), "Confirm " + productId + " failed: " + message,
                Toast.LENGTH_LONG).show();
    }
}
