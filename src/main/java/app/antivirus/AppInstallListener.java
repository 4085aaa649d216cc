/*
 * Reacts to app installs and replacements by asking the package manager which package installed
 * the app. When the installer is one of the two listed store packages, the app is left alone.
 * Otherwise an InstalledAppReminder naming that installer is handed to
 * NotificationReminderManager. Removals are ignored and report false. The install and replace
 * methods return what sendIfAllowed returns, or false when no reminder is attempted.
 */
package app.antivirus;

import android.content.Context;
import android.text.TextUtils;

import app.core.CrashReporter;
import app.core.ThLogger;
import logging.LogUtils;
import app.monitor.AppChangeMonitor;
import app.notification.reminder.NotificationReminderManager;
import app.notification.reminder.item.InstalledAppReminder;
import app.util.AppUtils;

public final class AppInstallListener implements AppChangeMonitor.Listener {
    public static final ThLogger LOG = ThLogger.forClass(AppInstallListener.class);

    @Override
    public final boolean onAppReplaced(Context context, String packageName) {
        LOG.debug("==> onAppReplaced, packageName: " + packageName);
        return scanInstalledApp(context, packageName);
    }

    @Override
    public final boolean onAppInstalled(Context context, String packageName) {
        LOG.debug("==> onAppInstalled, packageName: " + packageName);
        return scanInstalledApp(context, packageName);
    }

    @Override
    public final boolean onAppRemoved(Context context, String packageName, boolean flag) {
        return false;
    }

    public static boolean scanInstalledApp(Context context, String packageName) {
        ThLogger logger = AppUtils.logger;
        // Stays null unless the installer is known and is not one of the two store packages. A
        // null installer from the package manager, or an exception, also leaves it null, so such
        // apps take the trusted path and no reminder is sent.
        String untrustedInstaller = null;
        try {
            String installerPackageName = context.getPackageManager().getInstallerPackageName(packageName);
            logger.debug("appPackageName: " + packageName + ", installer: " + installerPackageName);
            // Installs from Google Play or Galaxy Store are trusted
            if (!"com.android.vending".equalsIgnoreCase(installerPackageName)
                    && !"com.sec.android.app.samsungapps".equalsIgnoreCase(installerPackageName)) {
                // The comparison ignores case. Example: an installer reported as
                // com.example.browser fails both matches and is kept here for the reminder.
                untrustedInstaller = installerPackageName;
            }
        } catch (Exception e) {
            logger.error("Fail to get installer package name: " + e, null);
            CrashReporter.getInstance().reportException(e);
        }
        if (TextUtils.isEmpty(untrustedInstaller)) {
            LogUtils.debug("App package is installed by trusted source, package: ", packageName, LOG);
            return false;
        }
        NotificationReminderManager instance = NotificationReminderManager.getInstance(context);
        // An empty package name is rejected only after the installer lookup has already run with
        // it.
        if (TextUtils.isEmpty(packageName)) {
            NotificationReminderManager.logger.debug("package is null");
            return false;
        }
        // The reminder is built with the manager's own context, not the caller's.
        return NotificationReminderManager.sendIfAllowed(new InstalledAppReminder(instance.context, packageName, untrustedInstaller));
    }
}
