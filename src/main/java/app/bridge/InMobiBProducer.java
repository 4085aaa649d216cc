package app.bridge;

import com.inmobi.media.x5_2;

import yz.a_2;

/**
 * Implements a_2 by delegating to x5_2.B(). It keeps no state, so each invoke calls it again.
 */
public final class InMobiBProducer implements a_2 {
    @Override
    public final Object invoke() {
        return x5_2.B();
    }
}
