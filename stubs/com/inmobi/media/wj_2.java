// Stand-in for the InMobi SDK's native ad image view (shrunk name): with no InMobi SDK there is no ad and no landing page, so a click does nothing.
package com.inmobi.media;

import android.view.View;

import com.inmobi.media.ads.network.inmobiJson.model.Image;

public class wj_2 {
    /** Handles a click on the ad's image; the stand-in has no landing page to open. */
    public static void a(wj_2 adView, Image image, View view) {
    }
}
