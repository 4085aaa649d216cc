package browsercontract;

import browsermodel.DownloadInfo;
import mvp.AppView;

/** The downloads screen's presenter as the screen and its listeners call it. */
public interface DownloadsPresenter extends AppView {
    /** Brings back the downloads removed in the last few seconds, and lists the downloads again. */
    void loadDownloads();

    /** Removes the download from the list (and its file), for good after a few seconds unless undone. */
    void removeDownload(DownloadInfo downloadInfo);

    void cancelDownload(DownloadInfo downloadInfo);

    void downloadAgain(DownloadInfo downloadInfo);

    default void undoRemoveDownload() {
        loadDownloads();
    }
}
