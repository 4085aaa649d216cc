/*
 * Pushes the task's suspicious-result count to the antivirus main view, together with the
 * calculator's stage 4 progress at 100 percent. It does nothing until the task's
 * presenterViewHolder is set, or while the presenter has no view.
 */
package app.antivirus;

import antivirusmvp.AntivirusMainView;
import ora.lib.antivirus.ui.presenter.AntivirusMainPresenter;

public final class ScanCountRunnable implements Runnable {
    public final VirusScanTask owner;

    public ScanCountRunnable(VirusScanTask virusScanTask) {
        this.owner = virusScanTask;
    }

    @Override
    public final void run() {
        VirusScanTask virusScanTask = this.owner;
        AntivirusMainPresenter.ScanResultHolder scanResultHolder = virusScanTask.presenterViewHolder;
        if (scanResultHolder != null) {
            int size = virusScanTask.suspiciousResults.size();
            AntivirusMainView view = scanResultHolder.presenter.view;
            if (view != null) {
                view.showSuspiciousCount(size);
                view.updateProgress(scanResultHolder.calculator.calculateProgress(4, 100));
            }
        }
    }
}
