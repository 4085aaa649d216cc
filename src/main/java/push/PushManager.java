/*
 * Process-wide singleton for push messaging. It keeps the latest FCM token in the private "push"
 * preferences file under "fcm_token", reads it back on request, and forwards topic subscriptions
 * to FirebaseMessaging. The static fields hold shared handler objects that the rest of the app
 * reads.
 */
package push;

import android.content.Context;
import android.content.SharedPreferences;

import app.background.ListenerEnableTask;
import app.background.PushMessageHandler;
import app.core.ThLogger;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Push messaging: keeps the push token, subscribes to topics and holds the handler that push
 * messages are given to.
 */
public final class PushManager {
    public static final ThLogger logger = new ThLogger("PushManager");
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile PushManager instance;

    public static ListenerEnableTask enableTask;
    public static PushMessageHandler messageHandler;

    public final Context context;

    private PushManager(Context context) {
        // Only the application context is kept, so the singleton never holds on to an Activity
        // passed in by a caller.
        this.context = context.getApplicationContext();
    }

    /**
     * The first caller's context creates the instance; contexts passed in later calls are ignored.
     */
    public static PushManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PushManager.class) {
                if (instance == null) {
                    instance = new PushManager(context);
                }
            }
        }
        return instance;
    }

    /** Stores the push token once it is known. */
    public void onTokenReceived(String token) {
        logger.debug("FCM token: " + token);
        SharedPreferences prefs = context.getSharedPreferences("push", Context.MODE_PRIVATE);
        if (prefs != null) {
            // A later token overwrites the earlier one under the same key.
            prefs.edit().putString("fcm_token", token).apply();
        }
    }

    public String getToken() {
        SharedPreferences prefs = context.getSharedPreferences("push", Context.MODE_PRIVATE);
        // Null until onTokenReceived has stored a token.
        return prefs == null ? null : prefs.getString("fcm_token", null);
    }

    public void subscribeTopic(String topic) {
        logger.debug("subscribeTopic: " + topic);
        FirebaseMessaging.getInstance().subscribeToTopic(topic);
    }
}
