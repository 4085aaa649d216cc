/*
 * Reads back the status name that the consent listeners cache and turns it into the codec's int
 * code.
 */
package ads.consent;

import android.content.ContextWrapper;
import android.text.TextUtils;

import prefs.PrefsStore;

public final class UmpConsentStore {

    public static final PrefsStore configStore = new PrefsStore("th_ump_config");

    /**
     * Empty, missing or unmatched names, including "Unknown", yield 1. For example, "Obtained"
     * gives 4 and "NotRequired" gives 2. The isEmpty guard also keeps a null from reaching the
     * string switch, which would throw.
     */
    public static int getLastConsentStatus(ContextWrapper context) {
        String status = configStore.getString(context, "last_consent_status", null);
        int lastConsentStatus = 1;
        if (!TextUtils.isEmpty(status)) {
            byte b = -1;
            switch (status) {
                case "Required":
                    b = 0;
                    break;
                case "Obtained":
                    b = 1;
                    break;
                case "NotRequired":
                    b = 2;
                    break;
            }
            if (b == 0) {
                lastConsentStatus = 3;
            } else if (b == 1) {
                lastConsentStatus = 4;
            } else if (b == 2) {
                lastConsentStatus = 2;
            }
        }
        return lastConsentStatus;
    }
}
