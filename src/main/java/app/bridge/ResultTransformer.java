/*
 * Function that casts its argument to ci_2 and returns the result of r7_2.a for it.
 */
package app.bridge;

import com.inmobi.media.ci_2;
import com.inmobi.media.r7_2;

import kotlin.jvm.functions.Function1;

public final class ResultTransformer implements Function1 {
    public final Object invoke(Object value) {
        Object adResponse = r7_2.a((ci_2) value);
        return adResponse;
    }
}
