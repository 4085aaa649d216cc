/*
 * Function1 that casts its argument to I2 and returns Jh.a of it.
 */
package app.bridge;

import com.inmobi.media.I2;
import com.inmobi.media.Jh;

public final class RequestTransformer implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object obj) {
        return Jh.a((I2) obj);
    }
}
