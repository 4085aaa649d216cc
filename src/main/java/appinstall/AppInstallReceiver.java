package appinstall;

/**
 * Log tag of the app-install handling: MainApplication registers a tag for this class at start.
 * The installs themselves reach the app through packages.PackageChangeReceiver.
 */
public final class AppInstallReceiver {
    private AppInstallReceiver() {
    }
}
