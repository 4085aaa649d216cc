package app.bridge;

import com.inmobi.media.I2;
import com.inmobi.media.w3_2;

import kotlin.jvm.functions.Function1;

/**
 * Function that maps an {@link I2} value through {@code w3_2.a}.
 */
public final class ValueMapper implements Function1 {
    public final Object invoke(Object value) {
        // A value that is not an I2 fails with ClassCastException here.
        return w3_2.a((I2) value);
    }
}
