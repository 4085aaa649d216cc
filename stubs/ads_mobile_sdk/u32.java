// Stand-in for the Open Measurement part of the Google Mobile Ads SDK (shrunk name): compares two JSON states.
package ads_mobile_sdk;

import org.json.JSONObject;

public final class u32 {
    private u32() {
    }

    /** True when both are missing or both print the same. */
    public static boolean c(JSONObject first, JSONObject second) {
        if (first == null || second == null) {
            return first == second;
        }
        return first.toString().equals(second.toString());
    }
}
