package app.bridge;

import com.inmobi.media.x5_2;

import kotlin.jvm.functions.Function0;

/**
 * Implements Function0 by delegating to x5_2.c(). It keeps no state, so each invoke calls it again.
 */
public final class InMobiCProducer implements Function0 {
    @Override
    public final Object invoke() {
        return x5_2.c();
    }
}
