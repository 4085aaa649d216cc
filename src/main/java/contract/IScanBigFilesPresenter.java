package contract;

import java.util.HashSet;

import mvp.AppView;

/** Presenter of a big-files scan screen: scans storage for big files, deletes the chosen ones. */
public interface IScanBigFilesPresenter extends AppView {
    /** Looks for at most bigFileCount files of at least bigFileMinSizeInMB MB. */
    void scanElviFen(int bigFileMinSizeInMB, int bigFileCount);

    /** Deletes these files (java.io.File objects). */
    void deleteFiles(HashSet mediaFileGroups);
}
