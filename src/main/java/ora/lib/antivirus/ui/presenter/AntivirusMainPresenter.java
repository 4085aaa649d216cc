/*
 * Presenter for the main antivirus screen. It starts and cancels a risk scan and handles each
 * action a user can take on a listed threat. startScan marks the scan as running, builds a
 * VirusScanTask whose result holder carries a ScoreCalculator, and runs RiskScanRunnable on a new
 * thread. cancelScan detaches that holder, flags the task and asks the engine's ScanController to
 * stop. Most threat actions end by telling the view to remove the item. removeThreat and
 * checkUninstallThreat do this only when deleting the file succeeds or the package is found gone.
 */
package ora.lib.antivirus.ui.presenter;

import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.applovin.impl.sb_2;

import antivirusmvp.AntivirusPresenterBase;
import antivirusmvp.AntivirusMainView;


import app.antivirus.AntivirusManager;
import app.antivirus.ScoreCalculator;
import app.antivirus.VirusScanTask;

import handlers.RiskScanRunnable;

import java.io.File;

import app.core.ThLogger;

import mvp.PresenterBase;

import ora.lib.antivirus.model.RiskThreatData;
import ora.lib.antivirus.model.ThreatData;
import ora.lib.antivirus.model.VirusRiskThreatData;

import utils.PackageUtils;

import app.id.ItemLists;

import scan.ScanController;

import clipboard.controller.AppUsageTracker;

public class AntivirusMainPresenter extends PresenterBase<AntivirusMainView> implements AntivirusPresenterBase {
    public static final ThLogger LOG = ThLogger.forClass(AntivirusMainPresenter.class);

    /**
     * Current scan task. It is replaced by each startScan and read and cleared by cancelScan.
     */
    public VirusScanTask riskScanTask;

    public RiskThreatData riskThreatData;

    /**
     * Within this class, only startScan writes these two flags: it sets isScanning and clears
     * isScanFinished.
     */
    public boolean isScanning = false;
    public boolean isScanFinished = false;

    /**
     * Exposed through getRiskResult. cancelScan nulls it even when no task is running.
     */
    public ItemLists riskResult;

    @Override
    public final void startScan(boolean defaultScan) {
        AntivirusMainView view = this.view;
        if (view == null) {
            return;
        }
        Context context = view.getContext();

        isScanning = true;
        isScanFinished = false;

        // The task and its result holder are stored before the thread starts. The runnable
        // receives this presenter and the same defaultScan flag.
        riskScanTask = new VirusScanTask(context);
        riskScanTask.presenterViewHolder = new ScanResultHolder(defaultScan);
        new Thread(new RiskScanRunnable(this, defaultScan)).start();

    }

    @Override
    public final void cancelScan() {
        VirusScanTask task = riskScanTask;
        if (task != null) {
            // Cancel in three steps: detach the callback so late results are dropped, mark the
            // task cancelled, then ask the engine's scan controller to stop.
            task.presenterViewHolder = null;
            task.cancelled = true;
            ScanController controller = task.engine.scanController;
            ScanController.LOG.debug("==> cancel");
            // Stopping is requested by setting a flag on the controller's state, not by
            // interrupting the scanning thread.
            controller.getState().cancelRequested = Boolean.TRUE;
            riskScanTask = null;
        }

        riskResult = null;
    }

    @Override
    public final void setRiskThreatData(RiskThreatData data) {
        AntivirusMainView view = this.view;
        if (view == null) {
            return;
        }
        // Remembered so that checkUninstallThreat can later confirm that the package is gone.
        riskThreatData = data;
        view.uninstallApp(data);
    }

    @Override
    public final void saveRiskIssueCount(int count) {
        AntivirusMainView view = this.view;
        if (view == null) {
            return;
        }

        Context context = view.getContext();

        // Save Risk Issue
        AntivirusManager antivirusManager = AntivirusManager.getInstance(context);

        // The count is stored as an int under the key RiskIssueCount, through the manager's
        // reporter and with the manager's application context.
        antivirusManager.reporter.saveIntValue(
                antivirusManager.appContext, count, "RiskIssueCount");
    }

    @Override
    public final boolean hasRiskFound() {
        // Returns the finished flag, not whether any risk was found. After startScan it stays
        // false until something outside this class sets it.
        return isScanFinished;
    }

    @Override
    public final boolean isScanning() {
        return isScanning;
    }

    @Override
    public final ItemLists getRiskResult() {
        return riskResult;
    }

    @Override
    public final void checkUninstallThreat() {
        AntivirusMainView view = this.view;
        // Nothing is checked without a view, a remembered threat and a non-empty target package
        // name.
        if (view == null || riskThreatData == null || TextUtils.isEmpty(riskThreatData.target)) {
            return;
        }
        LOG.debug("==> currentUninstallThreatData is not null");
        boolean isPackageInstalled = PackageUtils.isPackageInstalled(view.getContext(), riskThreatData.target);
        // If the package is still installed, the row stays. riskThreatData is not cleared in
        // either case, so the next call checks the same package again.
        if (!isPackageInstalled) {
            view.removeThreat(riskThreatData);
        }
    }

    @Override
    public final void clearByFactoryReset(RiskThreatData item) {
        AntivirusMainView view = this.view;
        if (view == null) {
            return;
        }
        // The label is clear_by_fc_ followed by the current time in milliseconds. The clip's text
        // itself is null.
        String clip = "clear_by_fc_" + System.currentTimeMillis();

        AppUsageTracker.getInstance(view.getContext()).clipboardManager
                .setPrimaryClip(ClipData.newPlainText(clip, null));

        view.removeThreat(item);
    }

    @Override
    public final void onThreatRemoved(ThreatData item) {
        AntivirusMainView view = this.view;
        if (view == null) {
            return;
        }
        view.removeThreat(item);
    }

    @Override
    public final void removeThreat(ThreatData item) {
        AntivirusMainView view = this.view;
        if (view == null) {
            return;
        }
        // item.target is treated as a file path. The row is removed only when File.delete returns
        // true, so a missing or undeletable file stays listed.
        File file = new File(item.target);
        if (file.delete()) {
            view.removeThreat(item);
        }
    }

    @Override
    public final void fixRiskThreat(RiskThreatData item) {
        AntivirusMainView view = this.view;
        if (view == null) {
            return;
        }
        // The fix runs on its own thread, and the row is removed immediately without waiting for
        // it to finish.
        new Thread(new sb_2(2, view, item)).start();

        // Update View
        view.removeThreat(item);
    }

    @Override
    public final void enableRealtimeMonitor(RiskThreatData item) {
        AntivirusMainView view = this.view;
        if (view == null) {
            return;
        }

        SharedPreferences preferences = view.getContext().getSharedPreferences("antivirus", Context.MODE_PRIVATE);
        // The editor is null only if getSharedPreferences returned null. The row is removed either
        // way.
        SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
        if (editor != null) {
            editor.putBoolean("is_realtime_monitor_enabled", true);
            editor.apply();
        }

        view.removeThreat(item);
    }

    @Override
    public final void refreshView(RiskThreatData realtimeThreat) {
        AntivirusMainView view = this.view;
        if (view == null) {
            return;
        }
        view.removeThreat(realtimeThreat);
    }

    /**
     * Puts the threat's app on the ignore list, so later scans skip it, and drops the row.
     */
    public final void addToIgnoreList(VirusRiskThreatData item) {
        AntivirusMainView view = this.view;
        if (view == null) {
            return;
        }
        AntivirusManager manager = AntivirusManager.getInstance(view.getContext());
        ContentValues values = new ContentValues();
        values.put("package_name", item.getPackageName());
        values.put("timestamp", System.currentTimeMillis());
        // Writes the same table and columns as the single-app presenter, here through
        // databaseHelper.dbHelper.
        manager.databaseHelper.dbHelper.getWritableDatabase().insert("antivirus_ignore_app", null, values);
        view.removeThreat(item);
    }

    /**
     * Result holder placed on the scan task. It links to this presenter and to a ScoreCalculator
     * built with the defaultScan flag given to startScan.
     */
    public final class ScanResultHolder {
        public final AntivirusMainPresenter presenter = AntivirusMainPresenter.this;
        public final ScoreCalculator calculator;

        public ScanResultHolder(boolean defaultScan) {
            this.calculator = new ScoreCalculator(defaultScan);
        }
    }
}
