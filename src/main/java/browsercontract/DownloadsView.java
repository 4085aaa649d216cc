package browsercontract;

import java.io.File;
import java.util.List;

import browsermodel.DownloadInfo;
import browsermodel.RemovedDownload;
import mvpview.BaseView;

/**
 * The secure browser's downloads screen as its presenter drives it. The abstract methods are the
 * screen's own; the defaults are the names the presenter calls them by.
 */
public interface DownloadsView extends BaseView {
    void showDownloads(List<DownloadInfo> downloads);

    void showDownloadRemoved(RemovedDownload download);

    void showDownloadComplete(File file);

    void showDownloadFailed();

    void showDownloading(String fileName);

    default void notifyDownloadCompleted(File file) {
        showDownloadComplete(file);
    }

    default void notifyDownloadFailed() {
        showDownloadFailed();
    }

    default void notifyDownloadStarted(String fileName) {
        showDownloading(fileName);
    }
}
