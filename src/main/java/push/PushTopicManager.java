/*
 * Process-wide singleton that passes topic subscribe and unsubscribe requests straight to
 * FirebaseMessaging.getInstance().
 */
package push;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

/** Subscribes the app to push topics (through the Firebase Messaging stand-in, which sends nothing). */
public final class PushTopicManager {
    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile PushTopicManager instance;
    public final Context context;

    private PushTopicManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The first caller's context builds the instance and later contexts are ignored; only the
     * application context is kept.
     */
    public static PushTopicManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PushTopicManager.class) {
                if (instance == null) {
                    instance = new PushTopicManager(context);
                }
            }
        }
        return instance;
    }

    public void subscribeToTopic(String topic) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic);
    }

    public void unsubscribeFromTopic(String topic) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
    }
}
