/*
 * Function that casts its argument to a Map.Entry and returns what Se.a gives for it.
 */
package app.bridge;

import com.inmobi.media.Se;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class MapEntryMapper implements Function1 {
    public final Object invoke(Object value) {
        Object result = Se.a((Map.Entry)value);
        return result;
    }
}
