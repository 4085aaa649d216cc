/*
 * Static wrappers that create an AdData builder and set the HTTP method on a bidirectional stream
 * builder.
 */
package com.unity3d.ads.core.domain.attribution;

import android.adservices.common.AdData;
import android.net.http.BidirectionalStream;

public final class a_2 {
    public static AdData.Builder a() {
        return new AdData.Builder();
    }

    public static void c(BidirectionalStream.Builder builder, String str) {
        builder.setHttpMethod(str);
    }
}
