/*
 * hh3 subclass over sun.misc.Unsafe that builds double, float and boolean access from raw long,
 * int and int-word accessors. Doubles and floats pass through their bit patterns. A boolean is
 * read and written as one byte inside the 4-byte-aligned int word that contains the offset.
 */
package app.util2;

import ads_mobile_sdk.hh3;
import ads_mobile_sdk.ih3;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends hh3 {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final void a(Object object, long j, double d) {
        // Reuses the long write, so the stored bits come from doubleToLongBits, which maps every
        // NaN to one canonical NaN.
        a(object, j, Double.doubleToLongBits(d));
    }

    @Override
    public final double b(Object object, long j) {
        return Double.longBitsToDouble(e(object, j));
    }

    @Override
    public final float c(Object object, long j) {
        return Float.intBitsToFloat(d(object, j));
    }

    @Override
    public final void a(Object object, long j, float f) {
        // Note the argument order of the int write: the bits come first, then the offset, then the
        // object.
        a(Float.floatToIntBits(f), j, object);
    }

    // Booleans are read as one byte of the aligned int word; ih3.e flips the byte position inside that word.
    @Override
    public final boolean a(Object object, long j) {
        if (ih3.e) {
            // Example for offset 13: both branches read the word at 12. Without the flip the shift
            // is (13&3)*8 = 8 bits; with it the shift is (~13&3)*8 = 16 bits. Any nonzero byte
            // reads as true.
            return (byte) (ih3.c.d(object, ~3L & j) >>> (int) ((~j & 3L) << 3) & 0xff) != 0;
        }
        return (byte) (ih3.c.d(object, ~3L & j) >>> (int) ((j & 3L) << 3) & 0xff) != 0;
    }

    // Writes the byte into the aligned int word and keeps the other three bytes unchanged.
    @Override
    public final void a(Object object, long j, boolean z) {
        if (ih3.e) {
            long wordOffset = j & ~3L;
            hh3 accessor = ih3.c;
            int word = accessor.d(object, wordOffset);
            int shift = (~(int) j & 3) << 3;
            // ~(255 << shift) clears the target byte, then 0 or 1 is ORed in. Example: shift 8 on
            // word 0x11223344 with true gives 0x11220144.
            accessor.a(((byte) (z ? 1 : 0) & 0xff) << shift | ~(255 << shift) & word, wordOffset, object);
            return;
        }
        long wordOffset = j & ~3L;
        hh3 accessor = ih3.c;
        int word = accessor.d(object, wordOffset);
        int shift = ((int) j & 3) << 3;
        accessor.a(((byte) (z ? 1 : 0) & 0xff) << shift | ~(255 << shift) & word, wordOffset, object);
    }
}
