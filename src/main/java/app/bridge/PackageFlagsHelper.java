/*
 * Builds PackageInfoFlags with no flag bits set, for package lookups that need only the default
 * info.
 */
package app.bridge;

import android.content.pm.PackageManager;

public final class PackageFlagsHelper {
    public static PackageManager.PackageInfoFlags defaultPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }
}
