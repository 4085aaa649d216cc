package scanpolicy;

import android.content.Context;
import android.content.SharedPreferences;

/** Whether the App Diary daily report runs: once the user has opened App Diary. */
public final class ScanPolicy {
    public static boolean isEnabled(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("app_diary", Context.MODE_PRIVATE);
        return prefs != null && prefs.getBoolean("has_entered_app_diary", false);
    }
}
