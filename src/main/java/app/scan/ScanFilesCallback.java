/*
 * Turns cloud scan callbacks for ScanEngine.scanFiles into ScanResults: each progress item gets a
 * summary looked up from its virus name and goes to the listener with progress 100*i/total. The
 * finish callback appends every reported item to the shared results list and releases the latch
 * scanFiles waits on; cancel and error release it as well.
 */
package app.scan;

import com.trustlook.sdk.cloudscan.CloudScanListener;
import app.virusinfo.SummaryResolver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import ora.lib.common.avengine.model.ScanResult;

import com.trustlook.sdk.data.b_2;

// Scan callback for files.
public final class ScanFilesCallback extends CloudScanListener {

    public final ScanListener listener;
    public final CountDownLatch latch;
    public final ArrayList results;
    public final ScanEngine engine;

    public ScanFilesCallback(ScanEngine engine,
                             ScanListener listener,
                             CountDownLatch latch,
                             ArrayList results) {
        this.engine = engine;
        this.listener = listener;
        this.latch = latch;
        this.results = results;
    }

    @Override
    public final void flush() {
        ScanEngine.logger.d("==> [scanFiles] onScanStarted");
    }

    @Override
    public final void onResult(int i, int total, b_2 item) {
        ScanEngine.logger.d("==> [scanFiles] onScanProgress, " + i + "/" + total + ", path: " + item.b);
        ScanResult scanResult = new ScanResult(false, null, item.a,
                item.e, item.h, item.b);
        scanResult.summary = SummaryResolver.resolve(engine.context, item.h);
        // Unlike the app callback, this scales to the full 0..100 range using the callback's own
        // total; a zero total throws ArithmeticException.
        listener.onProgress(scanResult, 100 * i / total);
    }

    @Override
    public final void onTracks(List<b_2> virusList) {
        ScanEngine.logger.d("==> [scanFiles] onScanFinished, virus found: " + virusList.size());
        ArrayList list = new ArrayList();
        for (b_2 item : virusList) {
            ScanEngine.logger.d("virusName: " + item.h);
            ScanEngine.logger.d("path: " + item.b);
            ScanResult scanResult = new ScanResult(false, null, item.a,
                    item.e, item.h, item.b
            );
            scanResult.summary = SummaryResolver.resolve(engine.context, item.h);
            list.add(scanResult);
        }
        // Appending before countDown lets scanFiles read the list once await returns.
        this.results.addAll(list);
        latch.countDown();
    }

    @Override
    public final void release() {
        ScanEngine.logger.d("==> [scanFiles] onScanCanceled");
        latch.countDown();
    }

    @Override
    public final void onError(int i, String s) {
        ScanEngine.logger.se("==> [scanFiles] onScanError, errCode: " + i + ", errMessage: " + s, null);
        // The latch is released after reporting so scanFiles does not stay blocked.
        listener.onError(i + "");
        latch.countDown();
    }
}
