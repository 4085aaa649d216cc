// Stand-in for an InMobi SDK internal (its XML config parser, merged by the shrinker): the InMobi SDK is not here, so
// nothing is parsed; it answers Unit.
package com.inmobi.media;

import kotlin.Unit;
import org.xmlpull.v1.XmlPullParser;

public final class Fl {
    public static Object c(XmlPullParser parser, Fl config) {
        return Unit.INSTANCE;
    }

    public static Object a(XmlPullParser parser, kotlin.jvm.internal.f0_2 parserRef, Fl config, kotlin.jvm.internal.f0_2 resultRef) {
        return Unit.INSTANCE;
    }
}
