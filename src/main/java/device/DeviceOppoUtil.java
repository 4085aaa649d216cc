package device;

import android.os.Build;

/** Whether the device is made by OPPO (its settings screens differ). */
public final class DeviceOppoUtil {
    private DeviceOppoUtil() {
    }

    public static boolean isOppo() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER) || "oppo".equalsIgnoreCase(Build.BRAND);
    }
}
