package antivirusmvp;

import app.id.ItemLists;
import mvpview.BaseView;
import ora.lib.antivirus.model.RiskThreatData;
import ora.lib.antivirus.model.ThreatData;

/**
 * View side of the antivirus scan screen. The scan rows are, in order, privacy (settings and
 * clipboard), virus, malware and files. The default methods are the names the scan task's
 * runnables report under; each forwards to the screen method that shows the same thing.
 */
public interface AntivirusMainView extends BaseView {
    void startScanAnimation();

    void startProgressAnimation();

    void finishAppScan(int threatsNum);

    void updateAppScanProgress(int count);

    void showVirusScanStart();

    void updateVirusScanProgress(int count);

    void finishVirusScan(int threatsNum);

    void showMalwareScanStart();

    void updateMalwareScanProgress(int count);

    void finishMalwareScan(int threatsNum);

    void showFileScanStart();

    void setFileScanProgress(int count);

    void updateFileScanProgress(int count);

    void setDetailsText(String text);

    void updateProgress(int progress);

    void updateScanIcons(int threatsCount);

    void showScanResults(ItemLists result);

    void openDevelopmentSettings();

    void uninstallApp(RiskThreatData threat);

    void removeThreat(ThreatData threat);

    default void showScanningItem(String item) {
        setDetailsText(item);
    }

    default void showVirusCount(int count) {
        updateVirusScanProgress(count);
    }

    default void showMalwareCount(int count) {
        updateMalwareScanProgress(count);
    }

    default void showSuspiciousCount(int count) {
        updateAppScanProgress(count);
    }

    default void showRiskCount(int count) {
        updateScanIcons(count);
    }

    default void showVirusScanResult(int count) {
        finishVirusScan(count);
    }

    default void onVirusScanFinished() {
        showMalwareScanStart();
    }

    default void showMalwareScanResult(int count) {
        finishMalwareScan(count);
    }
}
