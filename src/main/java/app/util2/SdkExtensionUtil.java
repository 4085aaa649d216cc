/*
 * Reads the platform SDK extension version for API level 31 (Android 12).
 */
package app.util2;

import android.os.ext.SdkExtensions;

public final class SdkExtensionUtil {
    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(31);
    }
}
