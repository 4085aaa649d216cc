package bigfilescontract;

import java.util.Set;

import mvp.AppView;
import ora.lib.elvifen.model.FileInfo;

/** What the big files screen asks of its presenter. */
public interface IElviFenMainPresenter extends AppView {
    /** Finds the files of at least the size of sizeLevel and at least the age of ageLevel. */
    void scanFiles(int sizeLevel, int ageLevel);

    /** Finds the files again with a new size and age level. */
    void applyFilter(int sizeLevel, int ageLevel);

    /** Shows the files found before, or finds them when there are none. */
    void loadFiles();

    void deleteFiles(Set<FileInfo> files);
}
