// Stand-in for a Google Mobile Ads SDK internal component callback (shrunk name): without the SDK nothing is registered.
package ads_mobile_sdk;

import components.Component;

public final class v51 {
    private v51() {
    }

    public static void a(Component component) {
    }
}
