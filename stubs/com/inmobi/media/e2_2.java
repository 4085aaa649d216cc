// Stand-in for an InMobi SDK internal ad-event dispatcher: the stand-in SDK loads no ads, so these events go nowhere.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class e2_2 {
    public static void a(e2_2 dispatcher, AdMetaInfo info) {
    }

    public static void b(e2_2 dispatcher, AdMetaInfo info) {
    }
}
