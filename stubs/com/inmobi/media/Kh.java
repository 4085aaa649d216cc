// Stand-in for InMobi's internal web chrome dialogs (shrunk name): answers the page's geolocation and JS dialogs.
package com.inmobi.media;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;

public final class Kh {
    private Kh() {
    }

    /** "Allow": grants the origin's geolocation request for this time only. */
    public static void a(GeolocationPermissions.Callback callback, String origin, DialogInterface dialog, int which) {
        callback.invoke(origin, true, false);
    }

    /** "Deny": refuses the origin's geolocation request. */
    public static void b(GeolocationPermissions.Callback callback, String origin, DialogInterface dialog, int which) {
        callback.invoke(origin, false, false);
    }

    /** Cancels the page's JavaScript dialog. */
    public static void a(JsResult result, DialogInterface dialog, int which) {
        result.cancel();
    }
}
