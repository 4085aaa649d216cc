// Stand-in for an InMobi SDK internal (its advertising-id lazy value): no advertising id is read here (null).
package com.inmobi.media;

public final class Oj {
    public static Object a() {
        return null;
    }
}
