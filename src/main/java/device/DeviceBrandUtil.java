package device;

import android.os.Build;

/** Which vendor ROM the phone runs (Huawei's EMUI shows different settings screens). */
public final class DeviceBrandUtil {
    public static final DeviceBrandUtil INSTANCE = new DeviceBrandUtil();

    private DeviceBrandUtil() {
    }

    public static boolean isEmui() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "huawei".equalsIgnoreCase(Build.BRAND)
                || "honor".equalsIgnoreCase(Build.BRAND);
    }
}
