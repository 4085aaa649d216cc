package push;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Receives the push messages (of the app's topics, and of "test" while the developer screen
 * subscribes to it) and hands each message's action to {@link PushManager#messageHandler}.
 */
public final class PushMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        String action = message.getData().get("action");
        PushManager.logger.debug("onMessageReceived, action: " + action);
        if (action != null) {
            PushManager.messageHandler.handlePush(getApplicationContext(), action, message.getPriority() == RemoteMessage.PRIORITY_HIGH);
        }
    }
}
