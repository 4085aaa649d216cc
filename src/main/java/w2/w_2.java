package w2;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

/**
 * A notification builder under its shrunk field names (androidx NotificationCompat.Builder): the
 * fields are filled in, then a() builds the notification on the given channel.
 */
public class w_2 {
    public final Context context;
    public final String channelId;
    /** Content title. */
    public CharSequence e;
    /** Content text. */
    public CharSequence f;
    /** Content intent. */
    public PendingIntent g;
    /** Priority. */
    public int j;
    /** Show the "when" time. */
    public boolean k = true;
    /** Group key. */
    public String m;
    /** Accent colour. */
    public int p;
    /** Visibility. */
    public int q;
    /** Collapsed custom view. */
    public RemoteViews r;
    /** Expanded custom view. */
    public RemoteViews s;
    /** Heads-up custom view. */
    public RemoteViews t;
    /** The notification being built: icon, when, delete intent, flags, sound, vibration. */
    public final Notification w = new Notification();

    public w_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        w.when = System.currentTimeMillis();
    }

    /** Cuts a text to the notification limit (limitCharSequenceLength). */
    public static CharSequence b(CharSequence text) {
        if (text != null && text.length() > 5120) {
            return text.subSequence(0, 5120);
        }
        return text;
    }

    /** Sets or clears a flag on the notification (setFlag). */
    public void c(int flag, boolean on) {
        if (on) {
            w.flags |= flag;
        } else {
            w.flags &= ~flag;
        }
    }

    /** Sets the sound; null mutes it (setSound). */
    public void e(Uri sound) {
        w.sound = sound;
        w.audioStreamType = Notification.STREAM_DEFAULT;
    }

    /** Builds the notification (build). */
    public Notification a() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(w.icon)
                .setWhen(w.when)
                .setShowWhen(k)
                .setPriority(j)
                .setVisibility(q)
                .setColor(p)
                .setDeleteIntent(w.deleteIntent)
                .setSound(w.sound)
                .setDefaults(w.defaults);
        if (e != null) {
            builder.setContentTitle(e);
        }
        if (f != null) {
            builder.setContentText(f);
        }
        if (g != null) {
            builder.setContentIntent(g);
        }
        if (m != null) {
            builder.setGroup(m);
        }
        if (r != null) {
            builder.setCustomContentView(r);
        }
        if (s != null) {
            builder.setCustomBigContentView(s);
        }
        if (t != null) {
            builder.setCustomHeadsUpContentView(t);
        }
        if (w.vibrate != null) {
            builder.setVibrate(w.vibrate);
        }
        Notification notification = builder.build();
        notification.flags |= w.flags;
        return notification;
    }
}
