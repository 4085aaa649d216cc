package duplicatemodel;

import java.util.HashSet;
import java.util.List;

import ora.lib.elvifen.model.FileInfo;

/**
 * Files of one size (and, once grouped by digest, of one content). selectedFiles are those the
 * user chose to delete. Groups order by the space they take, smallest first.
 */
public final class DuplicateGroup implements Comparable<DuplicateGroup> {
    public final List<FileInfo> files;
    public final long fileSize;
    public final HashSet<FileInfo> selectedFiles = new HashSet<>();

    public DuplicateGroup(List<FileInfo> files, long fileSize) {
        this.files = files;
        this.fileSize = fileSize;
    }

    /** The space all copies but one take: what deleting the duplicates can free. */
    public long getWastedSize() {
        return files.isEmpty() ? 0L : fileSize * (files.size() - 1);
    }

    @Override
    public int compareTo(DuplicateGroup other) {
        return Long.compare(fileSize * files.size(), other.fileSize * other.files.size());
    }
}
