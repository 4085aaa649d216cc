/*
 * Supplies ResolveInfoFlags with no flag bits set, built from 0L.
 */
package app.util2;

import android.content.pm.PackageManager;

public final class PackageQueryFlags {
    public static PackageManager.ResolveInfoFlags defaultFlags() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }
}
