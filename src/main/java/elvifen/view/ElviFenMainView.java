package elvifen.view;

import java.util.List;

import mvpview.BaseView;
import ora.lib.elvifen.model.FileInfo;

/**
 * The big files screen as its find and delete tasks see it. The task events are the screen's own
 * steps under the tasks' names.
 */
public interface ElviFenMainView extends BaseView {
    void onScanStarted();

    void showScanComplete(List<FileInfo> fileInfos);

    void onFilesDeleted();

    default void onFindStart() {
        onScanStarted();
    }

    default void showElviFen(List<FileInfo> fileInfos) {
        showScanComplete(fileInfos);
    }

    default void onDeleteComplete() {
        onFilesDeleted();
    }
}
