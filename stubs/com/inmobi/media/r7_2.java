// Stand-in for an InMobi SDK internal (maps a response to an ad response): the InMobi SDK is not here, so there is no
// ad response (null).
package com.inmobi.media;

public final class r7_2 {
    public static Object a(ci_2 response) {
        return null;
    }
}
