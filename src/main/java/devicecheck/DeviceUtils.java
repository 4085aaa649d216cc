/*
 * Reports Samsung by manufacturer alone, ignoring brand, case-insensitively.
 */
package devicecheck;

import android.os.Build;

/** Facts about the device. */
public final class DeviceUtils {
    public static boolean isSamsungDevice() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
