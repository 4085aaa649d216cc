package mathutil;

/** Clamping numbers into a range. */
public final class RangeUtils {
    private RangeUtils() {
    }

    /** value limited to [min, max]. */
    public static int clampInt(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    public static long clampLong(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    public static float clampFloat(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }
}
