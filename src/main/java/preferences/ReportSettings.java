/*
 * Reads and writes a single boolean in a private preferences file, so the report stays on until
 * someone stores false.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

/** Whether the app diary sends its daily report (preferences "app_diary"; on unless turned off). */
public final class ReportSettings {
    public static final String PREFS = "app_diary";
    public static final String KEY_DAILY_REPORT = "daily_report_enabled";

    private ReportSettings() {
    }

    public static boolean isDailyReportEnabled(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // A missing key reads as true, and a null preferences object also counts as enabled.
        return preferences == null || preferences.getBoolean(KEY_DAILY_REPORT, true);
    }

    public static void setDailyReportEnabled(Context context, boolean enabled) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (preferences != null) {
            // apply writes to disk in the background, but the next read in this process already
            // sees the new value.
            preferences.edit().putBoolean(KEY_DAILY_REPORT, enabled).apply();
        }
    }
}
