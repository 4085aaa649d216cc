/*
 * Callbacks a scan caller implements; isCanceled is polled between items, and onProgress does
 * nothing unless overridden.
 */
package app.scan;

import ora.lib.common.avengine.model.ScanResult;

public interface ScanListener {
    default void onProgress(ScanResult scanResult, int progress) {}
    void onError(String e);
    boolean isCanceled();
    void onFinished(int totalThreatCount);
}
