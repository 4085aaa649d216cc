/*
 * Function with no arguments that returns whatever Qi.a gives on each call.
 */
package app.bridge;

import com.inmobi.media.Qi;

import kotlin.jvm.functions.Function0;

public final class ResultSupplier implements Function0 {
    public final Object invoke() {
        Object result = Qi.a();
        return result;
    }
}
