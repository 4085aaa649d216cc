/*
 * Function that casts its argument to String and returns what Lg.b gives for it.
 */
package app.bridge;

import com.inmobi.media.Lg;

import kotlin.jvm.functions.Function1;

public final class StringMapper implements Function1 {
    public final Object invoke(Object value) {
        Object result = Lg.b((String)value);
        return result;
    }
}
