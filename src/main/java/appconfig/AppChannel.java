package appconfig;

import android.content.Context;
import android.content.SharedPreferences;

/** The promotion channel that the app was installed from ("Global" for the store build). */
public final class AppChannel {
    public static int channelId = 0;

    public static String getChannel(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        String source = prefs == null ? null : prefs.getString("promotion_source", null);
        return source != null ? source : "Global";
    }
}
