package hashing;

/** Hash codes of primitive longs, as Long.hashCode. */
public final class LongHashes {
    private LongHashes() {
    }

    public static int hashCode(long value) {
        return (int) (value ^ (value >>> 32));
    }
}
