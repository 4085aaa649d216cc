package vg;

import gf.l0_2;

/** A renderer event posted to the player's thread: the callback (b) it is reported through. */
public final class o_2 {
    public final l0_2.b_2 b;

    public o_2(l0_2.b_2 b) {
        this.b = b;
    }
}
