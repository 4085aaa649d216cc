package emptyfoldercontract;

import java.util.List;

import emptyfoldermodel.FileEntry;
import mvp.AppView;

/** What the clean screen of the empty folder cleaner asks of its presenter. */
public interface CleanEmptyFolderPresenterApi extends AppView {
    /** Deletes the given empty folders; null cleans the list given before. */
    void startScan(List<FileEntry> list);

    void cancelScanTask();

    boolean isScanning();

    boolean isCleaning();

    int getCleanedCount();
}
