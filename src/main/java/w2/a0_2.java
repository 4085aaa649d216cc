package w2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * The app's notification manager wrapper (shrunk name): posts and cancels through the system
 * notification manager {@link #b_4}, creates channels, and queues notifications that ask for the
 * side channel (to listeners bound over the side channel service; this app binds none, so queued
 * ones are dropped).
 */
public final class a0_2 {
    /** Guards {@link #g}. */
    public static final Object f = new Object();
    /** The side channel manager, made on first use. */
    public static d_2 g;

    public final Context a;
    public final NotificationManager b_4;

    public a0_2(Context context) {
        this.a = context;
        this.b_4 = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Channel creation (API 26+). */
    public static final class a_2 {
        private a_2() {
        }

        public static void a(NotificationManager manager, NotificationChannel channel) {
            manager.createNotificationChannel(channel);
        }
    }

    /** A notification to deliver over the side channel. */
    public static final class b_2 {
        public final String a;
        public final int b;
        public final String c;
        public final Notification d;

        public b_2(String packageName, int id, Notification notification) {
            this.a = packageName;
            this.b = id;
            this.c = null;
            this.d = notification;
        }

        @Override
        public String toString() {
            return "NotifyTask[packageName:" + a + ", id:" + b + ", tag:" + c + "]";
        }
    }

    /** Delivers side channel tasks on its own thread, one message per task. */
    public static final class d_2 implements Handler.Callback {
        public final Context a;
        public final Handler b;

        public d_2(Context context) {
            this.a = context;
            HandlerThread thread = new HandlerThread("NotificationManagerCompat");
            thread.start();
            this.b = new Handler(thread.getLooper(), this);
        }

        @Override
        public boolean handleMessage(Message msg) {
            // No side channel listener service is bound in this app, so the task has nowhere to go.
            return msg.what == 0;
        }
    }
}
