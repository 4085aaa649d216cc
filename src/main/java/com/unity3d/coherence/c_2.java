/*
 * Wraps a source object and passes its b field, with two zeros, to
 * CoherenceBridge.getCommonAttributes.
 */
package com.unity3d.coherence;

public final class c_2 {
    public final a_2 a;

    public c_2(a_2 source) {
        this.a = source;
    }

    public final byte[] a(b_2 supplier) {
        a_2 source = this.a;
        return CoherenceBridge.getCommonAttributes(source.b, 0, 0);
    }
}
