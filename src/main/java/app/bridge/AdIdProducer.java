package app.bridge;

import com.inmobi.media.Oj;

import yz.a_2;

/**
 * Implements a_2 by delegating to Oj.a(). It keeps no state, so each invoke calls it again.
 */
public final class AdIdProducer implements a_2 {
    @Override
    public final Object invoke() {
        return Oj.a();
    }
}
