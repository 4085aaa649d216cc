// Stand-in for a Vungle SDK internal callback (shrunk name) that hears the result of a posted step; without the SDK nothing creates one.
package com.vungle.ads.internal;

import kotlin.jvm.functions.Function1;

public interface j1_2 extends Function1<Object, Object> {
}
