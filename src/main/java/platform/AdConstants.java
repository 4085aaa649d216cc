package platform;

import android.os.Build;

/** Platform facts and small checks that the media and ad code shares. */
public final class AdConstants {
    /** The device's API level. */
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final int LEVEL = SDK_INT;

    private AdConstants() {
    }

    /** value clamped to [min, max]. */
    public static long constrainValue(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    public static int constrainValue(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    /** Throws IllegalArgumentException for a negative value. */
    public static void verify(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("Negative value: " + value);
        }
    }
}
