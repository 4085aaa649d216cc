package appmanagercontract;

import java.util.List;

import model.AppInfo;
import mvpview.BaseView;

/** The app manager screen as its presenter sees it: the app list, loading states, backup and uninstall. */
public interface BackupListener extends BaseView {

    void onAppsLoaded(List<AppInfo> apps);

    void onLoadingStarted();

    void onLoadingFinished();

    void onAppSizeLoadCompleted();

    void onLastUsedLoadCompleted();

    void onStorageGranted();

    void onStorageDenied();

    void showBackupProgress(int total, String filename);

    void updateBackupProgress(int processedApps, int totalApps);

    void showBackupResult(int successCount, int totalCount, boolean result);

    void startUninstall(String packageName);

    void shareText(String text);
}
