package duplicateview;

import java.util.ArrayList;

import duplicatemodel.DuplicateScanResult;
import mvpview.BaseView;

/**
 * The duplicate files screen as its find and delete tasks see it. The task events are the
 * screen's own steps under the tasks' names.
 */
public interface DuplicateFilesView extends BaseView {
    void startScanAnimation();

    void logScanResult(int count, long totalSize);

    void showScanResult(DuplicateScanResult scanResult);

    void showFileList(ArrayList list);

    default void showFindStarted() {
        startScanAnimation();
    }

    default void showFindProgress(int count, long totalSize) {
        logScanResult(count, totalSize);
    }

    default void showFindResult(DuplicateScanResult result) {
        logScanResult(result.totalCount, result.totalSize);
        showScanResult(result);
    }

    default void showDeleteResult(ArrayList groups) {
        showFileList(groups);
    }
}
