// Stand-in for a Google Mobile Ads SDK internal protobuf enum (shrunk name): without the SDK no value is known, so every lookup finds none.
package ads_mobile_sdk;

import java.util.Collections;
import java.util.Map;

public final class w1_2 {
    private w1_2() {
    }

    /** The values by their number. */
    public static Map<Integer, w1_2> a() {
        return Collections.emptyMap();
    }
}
