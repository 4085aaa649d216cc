/*
 * Function0 that stores an integer kind and two untyped arguments, then dispatches on the kind
 * when invoked.
 */
package com.unity3d.ads.core.domain.attribution;

import android.content.Context;

import com.inmobi.media.Fl;

import org.xmlpull.v1.XmlPullParser;

import kotlin.jvm.functions.Function0;

public final class e_2 implements Function0 {

    public final int a;

    public final Object b;

    public final Object c;

    public e_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public final Object invoke() {
        // Kind 0 casts the arguments to AndroidAttribution and Context and returns
        // AndroidAttribution.a's result; every other kind casts them to XmlPullParser and Fl and
        // returns Fl.c's result.
        switch (this.a) {
            case 0:
                return AndroidAttribution.a((AndroidAttribution) this.b, (Context) this.c);
            default:
                return Fl.c((XmlPullParser) this.b, (Fl) this.c);
        }
    }
}
