package app.bridge;

import com.inmobi.media.P9;

import yz.a_2;

/**
 * Implements a_2 by delegating to P9.b(). It keeps no state, so each invoke calls it again.
 */
public final class DeviceInfoProducer implements a_2 {
    @Override
    public final Object invoke() {
        return P9.b();
    }
}
