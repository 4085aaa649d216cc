package contract;

import duplicateview.DuplicateFilesView;

/** The duplicate files screen. */
public interface DuplicateFilesViewContract extends DuplicateFilesView {
    void dismissConfirmDialog();
}
