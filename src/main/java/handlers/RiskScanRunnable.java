/*
 * Runs the scan as a chain of steps on a worker thread, sharing state through the presenter's
 * current VirusScanTask. Each finished step posts its result lists and view updates to the task's
 * main-thread handler. Because that handler runs posts in order, the count runnable and the final
 * hand-over run after every earlier update. The task's cancelled flag is checked between steps, so
 * a cancel stops the scan at the next step boundary, not inside one.
 */
package handlers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import antivirus.security.clean.master.battery.ora.R;
import antivirusmvp.AntivirusMainView;
import app.antivirus.ScanCountRunnable;
import app.antivirus.VirusScanTask;
import ora.lib.antivirus.model.RiskThreatData;
import ora.lib.antivirus.model.VirusRiskThreatData;
import ora.lib.antivirus.ui.presenter.AntivirusMainPresenter;
import ora.lib.common.avengine.model.ScanResult;

/**
 * The whole antivirus scan, on its own thread: privacy risks first (USB debugging, real-time
 * protection off, text left on the clipboard), then every installed app through the engine, then,
 * for a deep scan, every file of the external storage. Each step reports to the presenter's view
 * on the main thread; the last one hands over the result lists.
 */
public final class RiskScanRunnable implements Runnable {
    public final AntivirusMainPresenter presenter;
    public final boolean deepScan;

    public RiskScanRunnable(AntivirusMainPresenter presenter, boolean deepScan) {
        this.presenter = presenter;
        this.deepScan = deepScan;
    }

    private AntivirusMainView view() {
        return presenter.view;
    }

    @Override
    public void run() {
        // With no current task there is nothing to report to, so the scan does nothing.
        final VirusScanTask task = presenter.riskScanTask;
        if (task == null) {
            return;
        }
        Handler handler = task.mainHandler;
        Context context = task.context;
        handler.post(() -> {
            AntivirusMainView view = view();
            if (view != null) {
                view.startScanAnimation();
                view.startProgressAnimation();
            }
        });

        // Privacy risks.
        final List<RiskThreatData> risks = findPrivacyRisks(context);
        // The result list is filled inside the posted block, so it is only touched on the
        // handler's thread.
        handler.post(() -> {
            task.suspiciousResults.addAll(risks);
            AntivirusMainView view = view();
            if (view != null && task.presenterViewHolder != null) {
                view.finishAppScan(risks.size());
                view.updateProgress(task.presenterViewHolder.calculator.calculateProgress(1, 100));
                view.showVirusScanStart();
            }
        });
        // Cancelling during the privacy checks still lets their posted update run; only the later
        // steps are skipped.
        if (task.cancelled) {
            return;
        }

        // Installed apps: ScanResultRunnable files the threats as they come.
        task.engine.scanApps(task.scanCallback);
        if (task.cancelled) {
            return;
        }

        // Files of the external storage.
        if (deepScan) {
            handler.post(() -> {
                AntivirusMainView view = view();
                if (view != null) {
                    view.showFileScanStart();
                }
            });
            // This call blocks the worker thread until the whole external storage tree has been
            // scanned.
            ArrayList found = task.engine.scanFiles(task.silentCallback, Environment.getExternalStorageDirectory());
            if (task.cancelled) {
                return;
            }
            final List<RiskThreatData> fileThreats = new ArrayList<>();
            for (Object o : found) {
                ScanResult r = (ScanResult) o;
                // Only results scoring above 6 become threats. A score of 7 is kept and a score of
                // 6 is dropped.
                if (r.score > 6) {
                    fileThreats.add(new VirusRiskThreatData(0, r.label, r.summary, 8, r.virusName));
                }
            }
            handler.post(() -> {
                task.allResults.addAll(fileThreats);
                AntivirusMainView view = view();
                if (view != null && task.presenterViewHolder != null) {
                    view.updateFileScanProgress(fileThreats.size());
                    view.updateProgress(task.presenterViewHolder.calculator.calculateProgress(3, 100));
                }
            });
        }

        // This is posted before the final block, so counting runs first on the same handler.
        handler.post(new ScanCountRunnable(task));
        handler.post(() -> {
            // A newer scan may have replaced this task, or this one may have been cancelled while
            // the posts were queued. In either case its results are dropped, so they do not
            // overwrite newer state.
            if (presenter.riskScanTask != task || task.cancelled) {
                return;
            }
            presenter.isScanning = false;
            presenter.isScanFinished = true;
            presenter.riskResult = task.resultHolder;
            AntivirusMainView view = view();
            if (view != null) {
                view.showScanResults(task.resultHolder);
            }
        });
    }

    /**
     * Builds the privacy-risk list from three independent checks: USB debugging, the real-time
     * protection setting and the clipboard. Each check that finds a risk adds one entry.
     */
    private static List<RiskThreatData> findPrivacyRisks(Context context) {
        List<RiskThreatData> risks = new ArrayList<>();
        // When the setting is missing, it reads as 0, which means debugging is off.
        if (Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1) {
            risks.add(new RiskThreatData(R.drawable.ic_vector_risk_usb_debugging,
                    context.getString(R.string.title_risk_usb_debugging),
                    context.getString(R.string.desc_risk_usb_debugging), 9));
        }
        SharedPreferences prefs = context.getSharedPreferences("antivirus", Context.MODE_PRIVATE);
        // A missing key counts as protection on, because the default is true. A null preferences
        // object counts as off.
        if (prefs == null || !prefs.getBoolean("is_realtime_monitor_enabled", true)) {
            risks.add(new RiskThreatData(R.drawable.ic_vector_risk_realtime_monitor,
                    context.getString(R.string.title_risk_realtime_monitor_off),
                    context.getString(R.string.desc_risk_realtime_monitor_off), 0));
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            ClipData clip = clipboard.getPrimaryClip();
            // Only the first clip item's text is checked. A clip with no items, or with non-text
            // content, adds no risk.
            CharSequence text = clip != null && clip.getItemCount() > 0 ? clip.getItemAt(0).getText() : null;
            if (!TextUtils.isEmpty(text)) {
                risks.add(new RiskThreatData(R.drawable.ic_vector_risk_clipboard,
                        context.getString(R.string.title_risk_clipboard),
                        context.getString(R.string.desc_risk_clipboard), 1));
            }
        }
        return risks;
    }
}
