// Stand-in for a Google Mobile Ads SDK internal map-backed value (shrunk name): keeps the map it is given.
package ads_mobile_sdk;

import java.util.Map;

public class vh1 {
    public final Map a;

    public vh1(Map map) {
        this.a = map;
    }
}
