/*
 * Returns the extension version that the platform reports for extension 33, through SdkExtensions.
 */
package app.util2;

import android.os.ext.SdkExtensions;

public final class SdkExtensionInfo {
    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(33);
    }
}
