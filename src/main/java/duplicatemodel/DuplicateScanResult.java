package duplicatemodel;

import java.util.ArrayList;

/**
 * The groups of duplicate files found, with the number of files in them and their total size.
 */
public final class DuplicateScanResult {
    public ArrayList<DuplicateGroup> groups = new ArrayList<>();
    public int totalCount;
    public long totalSize;
}
