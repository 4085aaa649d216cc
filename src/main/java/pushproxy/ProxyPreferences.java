package pushproxy;

import android.content.Context;
import android.content.SharedPreferences;

/** The messaging preferences where the last proxy-retention value sent is kept. */
public final class ProxyPreferences {
    private ProxyPreferences() {
    }

    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }
}
