/*
 * Holds the shared state of one virus scan: the scan engine, the result lists, a cancel flag and a
 * main-thread handler, plus two ScanListener implementations that report back into it.
 * ScanCallback posts each progress report as a ScanResultRunnable, which fills virusResults and
 * malwareResults and updates the presenter's view. SilentScanCallback posts progress to a
 * different runnable and ignores completion. Both listeners read the same cancelled flag, and
 * presenterViewHolder must be set before any result reaches the UI.
 */
package app.antivirus;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.w9_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import app.lifecycle.Analytics;
import app.core.ThLogger;
import app.id.ItemLists;
import app.scan.ScanEngine;
import app.scan.ScanListener;
import ora.lib.antivirus.ui.presenter.AntivirusMainPresenter;
import ora.lib.common.avengine.model.ScanResult;

public final class VirusScanTask {
    public static final ThLogger LOG = ThLogger.forClass(VirusScanTask.class);
    public final ArrayList allResults;
    /**
     * Volatile so a cancel written on one thread is seen when isCanceled is read on another.
     */
    public volatile boolean cancelled = false;
    public final ScanEngine engine;
    public final ArrayList malwareResults;
    public final ScanCallback scanCallback = new ScanCallback();
    public final HashSet seenPackages;
    /**
     * Null until assigned from outside; the posted runnables check it and skip all UI work while
     * it is null.
     */
    public AntivirusMainPresenter.ScanResultHolder presenterViewHolder = null;
    public final SilentScanCallback silentCallback = new SilentScanCallback();
    public final ArrayList suspiciousResults;
    public final ItemLists resultHolder;
    /**
     * Bound to the main looper, so every runnable posted here runs on the UI thread, whichever
     * thread the listener was called on.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ArrayList otherResults;
    public final ArrayList virusResults;
    public final Context context;

    public VirusScanTask(Context context) {
        this.context = context;
        this.engine = ScanEngine.getInstance(context.getApplicationContext());
        this.seenPackages = new HashSet();
        ItemLists itemLists = new ItemLists();
        itemLists.entries = new ArrayList();
        itemLists.extraEntries = new ArrayList();
        itemLists.pendingEntries = new ArrayList();
        itemLists.retainedEntries = new ArrayList();
        itemLists.skippedEntries = new ArrayList();
        this.resultHolder = itemLists;
        ArrayList arrayList = new ArrayList();
        this.allResults = arrayList;
        this.virusResults = new ArrayList();
        this.malwareResults = new ArrayList();
        this.suspiciousResults = new ArrayList();
        this.otherResults = new ArrayList();
        // These assignments replace the lists created just above, so resultHolder and the task
        // read and write the very same five list objects; adding to virusResults also changes
        // resultHolder.extraEntries.
        ItemLists holder = this.resultHolder;
        holder.entries = arrayList;
        holder.extraEntries = this.virusResults;
        holder.pendingEntries = this.malwareResults;
        holder.retainedEntries = this.suspiciousResults;
        holder.skippedEntries = this.otherResults;
    }

    public final class ScanCallback implements ScanListener {
        public final VirusScanTask outer = VirusScanTask.this;

        @Override
        public final void onError(String error) {
            VirusScanTask virusScanTask = VirusScanTask.this;
            // The toast is posted only when should_toast_server_corrupted is true; a missing key
            // counts as false.
            SharedPreferences sharedPreferences = virusScanTask.context.getSharedPreferences("virus_scan", Context.MODE_PRIVATE);
            if (sharedPreferences != null ? sharedPreferences.getBoolean("should_toast_server_corrupted", false) : false) {
                virusScanTask.mainHandler.post(new w9_2(this, 3));
            }
            VirusScanTask.LOG.error("==> onScanError, e: " + error, null);
        }

        @Override
        public final void onProgress(ScanResult scanResult, int percent) {
            // Each report becomes its own ScanResultRunnable, so reports are applied in posting
            // order on the main thread.
            VirusScanTask.this.mainHandler.post(new ScanResultRunnable(this, scanResult, percent));
        }

        @Override
        public final void onFinished(int count) {
            // The analytics event carrying the count is sent only for a positive count; zero or a
            // negative count sends nothing.
            if (count > 0) {
                Analytics analytics = Analytics.getInstance();
                HashMap<String, Object> map = new HashMap<>();
                map.put("count", count);
                analytics.sendEvent("scan_virus_3rd_party", map);
            }
        }

        @Override
        public final boolean isCanceled() {
            // Both listeners return this same flag, so cancelling the task is reported the same
            // way to either of them.
            return VirusScanTask.this.cancelled;
        }
    }

    public final class SilentScanCallback implements ScanListener {
        public final VirusScanTask outer = VirusScanTask.this;

        @Override
        public final void onError(String error) {
            VirusScanTask virusScanTask = VirusScanTask.this;
            SharedPreferences sharedPreferences = virusScanTask.context.getSharedPreferences("virus_scan", Context.MODE_PRIVATE);
            if (sharedPreferences != null ? sharedPreferences.getBoolean("should_toast_server_corrupted", false) : false) {
                // DispatchRunnable type 0 shows the "Server Corrupted!!" toast through this
                // callback's outer context.
                virusScanTask.mainHandler.post(new DispatchRunnable(this, 0));
            }
            VirusScanTask.LOG.error("==> onScanError, e: " + error, null);
        }

        /**
         * Completion of a silent scan is ignored, so no analytics event is sent for it.
         */
        @Override
        public final void onFinished(int count) {
        }

        @Override
        public final void onProgress(ScanResult scanResult, int percent) {
            VirusScanTask.this.mainHandler.post(new com.unity3d.services.core.properties.c_2(this, percent, 1, scanResult));
        }

        @Override
        public final boolean isCanceled() {
            return VirusScanTask.this.cancelled;
        }
    }
}
