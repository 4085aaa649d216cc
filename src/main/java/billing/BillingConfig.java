/*
 * Bundles the context and the purchase, user-choice and developer-provided billing listeners with
 * a mutable ready flag and state, then builds two BillingHandler objects that each receive this
 * config, one created with true and one with false.
 */
package billing;

import android.content.Context;

import com.android.billingclient.api.DeveloperProvidedBillingListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.UserChoiceBillingListener;
import com.google.android.gms.internal.play_billing.zzcf;

public final class BillingConfig {
    public final PurchasesUpdatedListener purchasesUpdatedListener;
    public final UserChoiceBillingListener userChoiceListener;
    public final DeveloperProvidedBillingListener developerProvidedListener;
    public final Context context;
    /**
     * Starts false by Java default; nothing in this class sets it.
     */
    public boolean ready;
    public zzcf state = zzcf.zzk();
    public final ServiceListener listener;
    public final BillingHandler inAppHandler;
    public final BillingHandler subsHandler;

    public BillingConfig(Context context, PurchasesUpdatedListener purchasesUpdatedListener, UserChoiceBillingListener userChoiceListener, DeveloperProvidedBillingListener developerProvidedListener, ServiceListenerImpl listener) {
        this.context = context;
        this.purchasesUpdatedListener = purchasesUpdatedListener;
        this.userChoiceListener = userChoiceListener;
        this.developerProvidedListener = developerProvidedListener;
        this.listener = listener;
        // Both handlers are built last, so every final field is already assigned by the time they
        // receive this config.
        this.inAppHandler = new BillingHandler(this, true);
        this.subsHandler = new BillingHandler(this, false);
    }
}
