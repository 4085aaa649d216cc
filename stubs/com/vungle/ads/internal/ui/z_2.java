// Stand-in for a Vungle SDK internal web view client step (shrunk name); without the SDK nothing creates one.
package com.vungle.ads.internal.ui;

import android.webkit.WebView;

public final class z_2 {
    public static void c(z_2 client, WebView webView) {
    }
}
