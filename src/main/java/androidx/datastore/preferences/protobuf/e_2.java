package androidx.datastore.preferences.protobuf;

/** Shared arithmetic helper (shrinker-merged into this package). */
public final class e_2 {
    private e_2() {
    }

    /** value scaled by multiplier / divisor, then offset: (value * multiplier) / divisor + offset. */
    public static int b(int value, int multiplier, int divisor, int offset) {
        return (value * multiplier) / divisor + offset;
    }
}
