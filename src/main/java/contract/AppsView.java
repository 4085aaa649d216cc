package contract;

import mvpview.BaseView;
import ora.lib.common.avengine.model.ScanResult;

/**
 * The antivirus app-scan screen as its presenter drives it: scanning, the scan result, the task
 * result, and the outcome of uninstalling or ignoring a threat.
 */
public interface AppsView extends BaseView {
    void showScanningState();

    void showScanResult(ScanResult scanResult);

    void showTaskResult();

    void showAppUninstalled();

    void onIgnoreVirus();
}
