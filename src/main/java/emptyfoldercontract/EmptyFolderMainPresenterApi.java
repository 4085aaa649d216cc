package emptyfoldercontract;

import mvp.AppView;

/** What the empty folder screen asks of its presenter. */
public interface EmptyFolderMainPresenterApi extends AppView {
    void startScan();

    void cancelScanTask();
}
