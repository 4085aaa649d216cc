// Stand-in for an InMobi SDK internal listener step: the stand-in SDK loads no ads, so the parameters handed to it are dropped.
package com.inmobi.media;

import java.util.Map;

public class Dk {
    public static void a(Dk listener, Map<String, Object> params) {
    }

    public static void b(Dk listener, Map params) {
    }
}
