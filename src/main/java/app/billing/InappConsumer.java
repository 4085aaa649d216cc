/*
 * Once billing is ready, onSuccess queries the inventory through BillingManager and walks the
 * returned purchases. Each purchase in state 1, which Play Billing defines as PURCHASED, is
 * consumed with consumeAsync. An unacknowledged one also has its token handed to a
 * PlaceholderResolver on a new thread. Errors and an empty inventory are shown as long toasts on
 * the activity's application context.
 */
package app.billing;

import android.widget.Toast;

import app.util2.MessageFormatter;

import app.common.ListenerHolder;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.welvelix.license.ui.activity.LicenseDebugActivity.ActivityHolder;

import app.task.PlaceholderResolver;

import java.util.List;

import app.model.BillingError;
import app.model.InventoryResult;

public final class InappConsumer implements BillingManager.BillingListener {
    public final BillingManager billing;
    public final ActivityHolder activity;

    public InappConsumer(BillingManager billing, ActivityHolder activity) {
        this.billing = billing;
        this.activity = activity;
    }

    @Override
    public final void onError(BillingError error) {
        ActivityHolder activityHolder = this.activity;
        // Shown for a billing setup error; the inventory query error below uses the same text.
        Toast.makeText(activityHolder.activity.getApplicationContext(), "Consume error", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onSuccess() {
        BillingManager.InventoryListener onQueryInventoryFinishedListener2 = new BillingManager.InventoryListener() {
            @Override
            public void onInventoryFinished(InventoryResult inventoryResult) {
                ActivityHolder activity = InappConsumer.this.activity;
                BillingManager billing = InappConsumer.this.billing;

                String consumePurchaseToken;
                BillingManager.logger.info("consumeAllInappPurchases onQueryInventoryFinished");
                List<Purchase> purchaseList = inventoryResult.purchases;
                // A null or empty purchase list ends here, so the get(0) in the other branch
                // always has an element.
                if (purchaseList == null || purchaseList.isEmpty()) {
                    BillingManager.logger.debug("consumeAllInappPurchases No inapp purchases");
                    Toast.makeText(activity.activity.getApplicationContext(), "No inapp purchase", Toast.LENGTH_LONG).show();

                } else {
                    BillingManager.logger.debug("has inapp purchase, order id" + purchaseList.get(0).getOrderId());

                    for (Purchase purchase : purchaseList) {
                        // Only PURCHASED purchases are handled; pending ones (state 2) are
                        // skipped.
                        if (purchase.getPurchaseState() == 1) {

                            // For an unacknowledged purchase, a new thread runs
                            // PlaceholderResolver with the billing manager, the token and argument
                            // 1. The thread is started but not joined, so it runs alongside the
                            // consume call below in no set order.
                            if (!purchase.isAcknowledged()) {
                                consumePurchaseToken = purchase.getPurchaseToken();
                                MessageFormatter cb = new MessageFormatter();
                                PlaceholderResolver runnable = new PlaceholderResolver(billing, consumePurchaseToken, cb, 1);
                                Thread thread = new Thread(runnable);
                                thread.start();
                            }
                            if (purchase.getPurchaseState() == 1) {
                                // The ListenerHolder is built from the ActivityHolder;
                                // PurchaseConsumedTask, which reads a ListenerHolder, casts its
                                // holder to ActivityHolder.
                                ListenerHolder listenerHolder = new ListenerHolder(activity);
                                ConsumeListener consumeListener = new ConsumeListener(listenerHolder, purchase);
                                ConsumeParams consumeParams = ConsumeParams.newBuilder()
                                        .setPurchaseToken(purchase.getPurchaseToken())
                                        .build();
                                BillingClient billingClient = billing.billingClient;
                                billingClient.consumeAsync(consumeParams, consumeListener);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(BillingError enumError) {
                BillingManager.logger.error("consumeAllInappPurchases onQueryError = " + enumError, null);
                ActivityHolder activityHolder = InappConsumer.this.activity;
                Toast.makeText(activityHolder.activity.getApplicationContext(), "Consume error", Toast.LENGTH_LONG).show();
            }
        };

        // The inventory query is issued only after billing setup has reported success to this
        // listener.
        this.billing.queryInventory(onQueryInventoryFinishedListener2);
    }
}
