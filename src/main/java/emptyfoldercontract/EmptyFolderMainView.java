package emptyfoldercontract;

import java.util.List;

import emptyfoldermodel.FileEntry;
import mvpview.BaseView;

/** The empty folder screen: shows how many empty folders the scan found and then the list. */
public interface EmptyFolderMainView extends BaseView {
    void showFoundCount(int foundCount);

    void showEmptyFolders(List<FileEntry> list);
}
