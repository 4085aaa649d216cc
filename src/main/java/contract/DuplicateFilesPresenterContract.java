package contract;

import java.util.Set;

import mvp.AppView;
import ora.lib.elvifen.model.FileInfo;

/** What the duplicate files screen asks of its presenter. */
public interface DuplicateFilesPresenterContract extends AppView {
    /** Starts looking for duplicate files. */
    void findDuplicateFiles();

    /** Shows the result kept from an earlier search, or searches again when there is none. */
    void loadResult();

    /** Deletes the given files and prunes the groups. */
    void deleteFiles(Set<FileInfo> files);
}
