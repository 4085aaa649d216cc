// Stand-in for Firebase Messaging's delivery metrics: there is no delivery to report, so nothing is logged.
package messaging;

import android.content.Intent;

public final class DeliveryLogger {
    private DeliveryLogger() {
    }

    /** Would report that the message in the intent was delivered. */
    public static void logDelivery(Intent messageIntent) {
    }
}
