// Stand-in for an InMobi SDK internal (delivers a native-ad response): the InMobi SDK is not here, so nothing arrives.
package com.inmobi.media;

import kotlin.Unit;

public final class ji_2 {
    public static Object a(ko_2 holder, Di request, ki response, ci_2 config) {
        return Unit.INSTANCE;
    }
}
