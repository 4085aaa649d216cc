package jf;

import gf.l0_2;

/**
 * A posted player event: the listener (b) of the player whose analytics collector hears the event.
 */
public final class k_2 {
    public final l0_2.b_2 b;

    public k_2(l0_2.b_2 listener) {
        this.b = listener;
    }
}
