/*
 * A Function1 that unboxes its Integer argument and returns d6_2.a of that int; any other argument
 * type throws ClassCastException.
 */
package app.bridge;

import com.inmobi.media.d6_2;

import kotlin.jvm.functions.Function1;

public final class IntegerConverter implements Function1 {
    @Override // functions.Function1
    public final Object invoke(Object obj) {
        return d6_2.a(((Integer) obj).intValue());
    }
}
