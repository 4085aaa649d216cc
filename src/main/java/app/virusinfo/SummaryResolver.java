package app.virusinfo;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

import antivirus.security.clean.master.battery.ora.R;

/**
 * Gives the user a one-line description of a detection from the family in its virus name (for
 * example "Android.Trojan.X" is a trojan). Empty when the name is empty or of no known family.
 */
public final class SummaryResolver {
    private SummaryResolver() {
    }

    public static String resolve(Context context, String virusName) {
        if (TextUtils.isEmpty(virusName)) {
            return "";
        }
        String name = virusName.toLowerCase(Locale.ROOT);
        int res;
        if (name.contains("trojan")) {
            res = R.string.virus_summary_trojan;
        } else if (name.contains("adware")) {
            res = R.string.virus_summary_adware;
        } else if (name.contains("spy")) {
            res = R.string.virus_summary_spyware;
        } else if (name.contains("ransom")) {
            res = R.string.virus_summary_ransomware;
        } else if (name.contains("malware") || name.contains("virus")) {
            res = R.string.virus_summary_malware;
        } else {
            return "";
        }
        return context.getString(res);
    }
}
