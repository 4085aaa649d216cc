// Stand-in for an obfuscated class of the Google mobile ads SDK: the click hook of its ad view; no screen of this app builds one, so a click does nothing.
package ads_mobile_sdk;

import android.view.View;

public final class xo1 {
    public static void a(xo1 target, View view) {
    }
}
