package playerutil;

import android.os.Build;

/** Device facts the player code checks. */
public final class Util {
    /** The device's API level. */
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util() {
    }
}
