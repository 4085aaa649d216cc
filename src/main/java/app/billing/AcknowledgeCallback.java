/*
 * Acknowledge-result callback that only logs the purchase token and the outcome; its event hook
 * does nothing.
 */
package app.billing;

import notifications.ListenerGroup;

public final class AcknowledgeCallback implements BillingController.AcknowledgeResultCallback, ListenerGroup.Event {
    @Override
    public void onAcknowledged(String purchaseToken, boolean success) {
        BillingController.logger.debug("Acknowledge purchase: " + purchaseToken + " result: " + success);
    }

    @Override
    public void invoke(Object arg) {
        // Nothing to notify for this event
    }
}
