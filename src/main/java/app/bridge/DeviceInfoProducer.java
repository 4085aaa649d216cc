package app.bridge;

import com.inmobi.media.P9;

import kotlin.jvm.functions.Function0;

/**
 * Implements Function0 by delegating to P9.b(). It keeps no state, so each invoke calls it again.
 */
public final class DeviceInfoProducer implements Function0 {
    @Override
    public final Object invoke() {
        return P9.b();
    }
}
