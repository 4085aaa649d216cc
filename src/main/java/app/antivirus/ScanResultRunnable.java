/*
 * Applies one progress report from a full virus scan. It labels the scanned app, files a
 * high-scoring result as a virus or malware threat depending on how far the scan has got,
 * refreshes the counts and the risk total, and moves the progress bar. VirusScanTask.ScanCallback
 * creates one per onProgress call and posts it to the task's main handler, so these list updates
 * run on the main thread. Reaching 50 percent closes the virus phase, and reaching 100 closes the
 * malware phase.
 */
package app.antivirus;

import android.text.TextUtils;

import java.util.ArrayList;

import antivirusmvp.AntivirusMainView;
import utils.PackageUtils;
import ora.lib.antivirus.model.AppVirusRiskThreatData;
import ora.lib.antivirus.ui.presenter.AntivirusMainPresenter;
import ora.lib.common.avengine.model.ScanResult;

public final class ScanResultRunnable implements Runnable {
    public final VirusScanTask.ScanCallback callback;
    public final ScanResult result;
    public final int progress;

    public ScanResultRunnable(VirusScanTask.ScanCallback scanCallback, ScanResult scanResult, int progress) {
        this.callback = scanCallback;
        this.result = scanResult;
        this.progress = progress;
    }

    @Override
    public final void run() {
        String scanningItem;
        VirusScanTask.ScanCallback scanCallback = this.callback;
        VirusScanTask virusScanTask = scanCallback.outer;
        AntivirusMainPresenter.ScanResultHolder scanResultHolder = virusScanTask.presenterViewHolder;
        ArrayList malwares = virusScanTask.malwareResults;
        ArrayList viruses = virusScanTask.virusResults;
        // Nothing is recorded while presenterViewHolder is null, so reports that arrive before a
        // presenter is attached are not added to the virus or malware lists either.
        if (scanResultHolder != null) {
            ScanResult scanResult = this.result;
            int percent = this.progress;
            if (scanResult != null) {
                int score = scanResult.score;
                String packageName = scanResult.packageName;
                // The scanning line reads "Label: package", or just the package name when no label
                // is found.
                String appLabel = PackageUtils.getAppLabel(virusScanTask.context, packageName);
                if (TextUtils.isEmpty(appLabel)) {
                    scanningItem = packageName;
                } else {
                    scanningItem = appLabel.concat(": ").concat(packageName);
                }
                // Only a result in scanState 2 with a score of 7 or more counts as a threat; for
                // example, score 6 is ignored and score 7 is recorded.
                if (scanResult.scanState == 2 && score > 6) {
                    VirusScanTask.LOG.debug("find threat virus or malware, score: " + score);
                    AppVirusRiskThreatData appVirusRiskThreatData = new AppVirusRiskThreatData(packageName, scanResult.summary, scanResult.virusName);
                    // Up to 50 percent the threat counts as a virus, after that as malware
                    if (percent <= 50) {
                        // Exactly 50 percent still belongs to the virus phase, which matches the
                        // phase end handled below.
                        viruses.add(appVirusRiskThreatData);
                        int size = viruses.size();
                        AntivirusMainView virusView = scanResultHolder.presenter.view;
                        if (virusView != null) {
                            virusView.showVirusCount(size);
                        }
                    } else {
                        malwares.add(appVirusRiskThreatData);
                        int size2 = malwares.size();
                        AntivirusMainView malwareView = scanResultHolder.presenter.view;
                        if (malwareView != null) {
                            malwareView.showMalwareCount(size2);
                        }
                    }
                    // resultHolder shares the task's virusResults and malwareResults list objects,
                    // so the list just grown is already visible to this total.
                    int totalCount = virusScanTask.resultHolder.totalCount();
                    AntivirusMainPresenter antivirusMainPresenter = scanResultHolder.presenter;
                    AntivirusMainView riskView = antivirusMainPresenter.view;
                    if (riskView != null) {
                        // The risk count is saved only while a view is attached.
                        antivirusMainPresenter.saveRiskIssueCount(totalCount);
                        riskView.showRiskCount(totalCount);
                    }
                }
            } else {
                scanningItem = null;
            }
            AntivirusMainView progressView = scanResultHolder.presenter.view;
            if (progressView != null) {
                // Progress moves on every report through stage 2 of the calculator, even a report
                // without a result.
                progressView.updateProgress(scanResultHolder.calculator.calculateProgress(2, percent));
                if (!TextUtils.isEmpty(scanningItem)) {
                    progressView.showScanningItem(scanningItem);
                }
            }
            // Only exactly 50 ends the virus phase; a report that jumps from below 50 to above it
            // never reaches this branch.
            if (percent == 50) {
                VirusScanTask.LOG.debug("found virus size: " + viruses.size());
                int size3 = viruses.size();
                AntivirusMainView virusResultView = scanResultHolder.presenter.view;
                if (virusResultView != null) {
                    virusResultView.showVirusScanResult(size3);
                }
                AntivirusMainView finishedView = virusScanTask.presenterViewHolder.presenter.view;
                if (finishedView != null) {
                    finishedView.onVirusScanFinished();
                }
            } else if (percent >= 100) {
                VirusScanTask.LOG.debug("found malware size: " + malwares.size());
                int size4 = malwares.size();
                AntivirusMainView malwareResultView = scanResultHolder.presenter.view;
                if (malwareResultView != null) {
                    malwareResultView.showMalwareScanResult(size4);
                    malwareResultView.updateProgress(scanResultHolder.calculator.calculateProgress(2, 100));
                }
            }
        }
    }
}
