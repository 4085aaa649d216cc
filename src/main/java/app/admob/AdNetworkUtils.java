package app.admob;

import adapi.AdResponseInfo;
import jh.c0_2;

/** Names the ad network that filled a response. */
public final class AdNetworkUtils {
    private AdNetworkUtils() {
    }

    /** The filling ad source's name; "unknown" when the response does not say. */
    public static String getNetworkName(AdResponseInfo responseInfo) {
        if (responseInfo instanceof c0_2) {
            String name = AdmobUtils.getSourceName((c0_2) responseInfo);
            if (name != null) {
                return name;
            }
        }
        return "unknown";
    }
}
