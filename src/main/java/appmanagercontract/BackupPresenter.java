package appmanagercontract;

import java.util.Set;

import mvp.AppView;

/** The app manager screen's presenter: loads the installed apps, backs up and uninstalls them. */
public interface BackupPresenter extends AppView {

    void loadApps();

    void onUninstallResult();

    void uninstallPackages(Set<String> packageNames);

    void continueWithApps(Set<String> packageNames);

    void continueWithApp(String packageName);

    void backupPackages(Set<String> packageNames);

    void backupPackage(String packageName);

    void clearDefaults(String packageName);
}
