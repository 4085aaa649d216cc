// Stand-in for a Google Mobile Ads SDK internal ad view (shrunk name): without the SDK there is no ad behind the view, so a click does nothing.
package ads_mobile_sdk;

import android.view.View;

public class gu_2 {
    public static void b(gu_2 adView, View clicked) {
    }
}
