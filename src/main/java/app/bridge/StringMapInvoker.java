/*
 * Casts its two arguments to String and Map and returns ci_2.a applied to them; arguments of other
 * types throw ClassCastException.
 */
package app.bridge;

import com.inmobi.media.ci_2;

import kotlin.jvm.functions.Function2;

import java.util.Map;

public final class StringMapInvoker implements Function2 {
    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ci_2.a((String) obj, (Map) obj2);
    }
}
