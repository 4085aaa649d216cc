/*
 * Maps a recent-app statistics range number to its label, read from the context's string
 * resources.
 */
package durations;

import android.content.Context;

import antivirus.security.clean.master.battery.ora.R;

/**
 * Labels of the recent-app statistics ranges: 1 last hour, 2 today, 3 yesterday, 4 last 7 days,
 * 5 last 30 days.
 */
public final class DurationLabels {
    private DurationLabels() {
    }

    public static String getLabel(int range, Context context) {
        switch (range) {
            case 1:
                return context.getString(R.string.text_last_one_hour);
            case 2:
                return context.getString(R.string.today);
            case 3:
                return context.getString(R.string.yesterday);
            case 4:
                return context.getString(R.string.text_last_7_days);
            // Any range outside 1 to 4, such as 0 or 6, gets the last 30 days label.
            default:
                return context.getString(R.string.text_last_30_days);
        }
    }
}
