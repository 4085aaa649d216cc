package app.bridge;

import com.inmobi.media.Oj;

import kotlin.jvm.functions.Function0;

/**
 * Implements Function0 by delegating to Oj.a(). It keeps no state, so each invoke calls it again.
 */
public final class AdIdProducer implements Function0 {
    @Override
    public final Object invoke() {
        return Oj.a();
    }
}
