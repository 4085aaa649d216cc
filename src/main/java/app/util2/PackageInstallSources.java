/*
 * Looks up install-source details for a package; this needs API 30 and throws
 * NameNotFoundException when the package isn't installed.
 */
package app.util2;

import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;

public final class PackageInstallSources {
    public static InstallSourceInfo getInstallSource(
            String packageName, PackageManager packageManager)
            throws PackageManager.NameNotFoundException {
        return packageManager.getInstallSourceInfo(packageName);
    }
}
