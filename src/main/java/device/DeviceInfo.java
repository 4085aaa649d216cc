package device;

import android.os.Build;

/** Facts about the phone maker that some screens work around. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static boolean isSamsung() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER) || "samsung".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isSamsungDevice() {
        return isSamsung();
    }
}
