// Stand-in for Firebase Messaging's topic subscriber: each queued operation is applied at once to the local topic list of the FirebaseMessaging stand-in.
package messaging;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

public final class TrackingManager {
    /** Applies the subscribe ("S") or unsubscribe ("U") operation; the task completes when it is done. */
    public Task<Void> enqueue(TopicAction action) {
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        if ("U".equals(action.operation)) {
            return messaging.unsubscribeFromTopic(action.topic);
        }
        return messaging.subscribeToTopic(action.topic);
    }

    /** Nothing is left pending: enqueue applies each operation at once. */
    public void process() {
    }
}
