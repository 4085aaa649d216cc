// Stand-in for Firebase Cloud Messaging: the token is made on the device and kept in its preferences, topic subscriptions are kept locally, no server sends a message (FirebaseMessagingService takes a message intent that is started at it).
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.SecureRandom;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseMessaging {
    private static final String TAG = "FirebaseMessaging";
    private static final String PREFS = "com.google.firebase.messaging.local";
    private static FirebaseMessaging instance;

    /** The shared token store (shrunk field name); tokens are kept in the preferences, so it stays null. */
    public static a_2 m;

    /** The application context (shrunk field name). */
    public final Context c;
    /** The executor that runs token work (shrunk field name). */
    public final ExecutorService g;
    /** The instance-id token provider (shrunk field name); there is no instance-id library, so it is null. */
    public final instanceid.TokenProvider b = null;
    /** The messaging RPC to Google Play services (shrunk field name). */
    public final MessagingRpc d;

    private FirebaseMessaging(Context context) {
        this.c = context;
        this.d = new MessagingRpc(context);
        this.g = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "Firebase-Messaging-Init");
            t.setDaemon(true);
            return t;
        });
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging(ActivityThread.currentApplication());
        }
        return instance;
    }

    /** Same as {@link #getInstance()} (its shrunk name). */
    public static FirebaseMessaging c() {
        return getInstance();
    }

    private SharedPreferences prefs() {
        return c.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Returns the token of this installation, making it the first time (blocking form). */
    public String a() {
        synchronized (FirebaseMessaging.class) {
            SharedPreferences prefs = prefs();
            String token = prefs.getString("token", null);
            if (token == null) {
                byte[] bytes = new byte[24];
                new SecureRandom().nextBytes(bytes);
                StringBuilder sb = new StringBuilder();
                for (byte b : bytes) {
                    sb.append(String.format("%02x", b));
                }
                token = sb.toString();
                prefs.edit().putString("token", token).apply();
            }
            return token;
        }
    }

    public Task<String> getToken() {
        final TaskCompletionSource<String> source = new TaskCompletionSource<>();
        g.execute(() -> {
            try {
                source.setResult(a());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    /** Whether auto-init is on (shrunk name of isAutoInitEnabled). */
    public boolean g() {
        return prefs().getBoolean("auto_init", true);
    }

    public boolean isAutoInitEnabled() {
        return g();
    }

    public void setAutoInitEnabled(boolean enabled) {
        prefs().edit().putBoolean("auto_init", enabled).apply();
    }

    /** Starts a token sync if needed (shrunk name): here the token is only made locally. */
    public void f() {
        g.execute(this::a);
    }

    public Task<Void> subscribeToTopic(String topic) {
        return changeTopic(topic, true);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        return changeTopic(topic, false);
    }

    private Task<Void> changeTopic(String topic, boolean subscribe) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        if (topic == null || !topic.matches("[a-zA-Z0-9-_.~%]{1,900}")) {
            source.setException(new IllegalArgumentException("Invalid topic name: " + topic));
            return source.getTask();
        }
        synchronized (FirebaseMessaging.class) {
            Set<String> topics = new HashSet<>(prefs().getStringSet("topics", new HashSet<>()));
            if (subscribe) {
                topics.add(topic);
            } else {
                topics.remove(topic);
            }
            prefs().edit().putStringSet("topics", topics).apply();
        }
        Log.d(TAG, (subscribe ? "Subscribed to topic " : "Unsubscribed from topic ") + topic);
        source.setResult(null);
        return source.getTask();
    }

    /** The messaging RPC holder (shrunk name): rpc talks to Google Play services. */
    public static final class MessagingRpc {
        public final Rpc rpc;

        MessagingRpc(Context context) {
            this.rpc = new Rpc(context);
        }
    }

    /** The RPC: b is the context, c tells the installed Play services version. */
    public static final class Rpc {
        public final Context b;
        public final Metadata c = new Metadata();

        Rpc(Context context) {
            this.b = context;
        }
    }

    /** Play services metadata: a() is its version code, 0 since none is installed. */
    public static final class Metadata {
        public int a() {
            return 0;
        }
    }
}
