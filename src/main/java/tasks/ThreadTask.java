package tasks;

import java.util.List;

import app.billing.AcknowledgeCallback;
import app.billing.AcknowledgeListener;
import app.billing.BillingController;

import com.android.billingclient.api.AcknowledgePurchaseParams;

/**
 * Work run on its own thread, picked by kind. Kind 3 (target: the BillingController, argument: the
 * tokens of purchases not yet acknowledged): asks Play to acknowledge each purchase; each result is
 * only logged.
 */
public final class ThreadTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ThreadTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                BillingController controller = (BillingController) target;
                for (Object token : (List) argument) {
                    AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken((String) token)
                            .build();
                    controller.getBillingClient().acknowledgePurchase(params,
                            new AcknowledgeListener((String) token, new AcknowledgeCallback()));
                }
                return;
            }
            default:
        }
    }
}
