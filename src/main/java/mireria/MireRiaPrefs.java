package mireria;

import android.content.Context;
import android.content.SharedPreferences;

/** The junk cleaner's saved state (prefs "junk_clean"). */
public final class MireRiaPrefs {
    private MireRiaPrefs() {
    }

    /** When junk was last cleaned (ms since the epoch), or 0 if never. */
    public static long getLastCleanTime(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("junk_clean", Context.MODE_PRIVATE);
        return prefs == null ? 0L : prefs.getLong("last_clean_junk_time", 0L);
    }
}
