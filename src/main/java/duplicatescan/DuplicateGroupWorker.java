/*
 * Hands same-size groups out one at a time through nextItem, stopping after groupCount of them,
 * and handleItem splits each group by content digest. Each bucket of two or more files becomes a
 * new DuplicateGroup that is appended to duplicateGroups while result's totals grow. Files whose
 * digest cannot be read are dropped. The shared list and totals change only under result's lock.
 */
package duplicatescan;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.core.ParallelTaskRunner;
import duplicatemodel.DuplicateGroup;
import duplicatemodel.DuplicateScanResult;
import ora.lib.elvifen.model.FileInfo;

/**
 * Splits each group of same-size files by the digest of their content. Every set of two or more
 * equal files becomes a duplicate group in the output list and counts into the result's totals.
 */
public final class DuplicateGroupWorker implements ParallelTaskRunner.Job<DuplicateGroup> {
    public final DuplicateFileFinder finder;
    public final int groupCount;
    public final List<DuplicateGroup> sameSizeGroups;
    public final DuplicateScanResult result;
    public final List<DuplicateGroup> duplicateGroups;
    private int nextIndex;

    public DuplicateGroupWorker(DuplicateFileFinder finder, int groupCount, List<DuplicateGroup> sameSizeGroups,
                                DuplicateScanResult result, List<DuplicateGroup> duplicateGroups) {
        this.finder = finder;
        this.groupCount = groupCount;
        this.sameSizeGroups = sameSizeGroups;
        this.result = result;
        this.duplicateGroups = duplicateGroups;
    }

    @Override
    public DuplicateGroup nextItem() {
        // Returning null tells the runner there are no more items; groupCount, not the list's
        // size, bounds how many groups are handed out.
        if (nextIndex >= groupCount) {
            return null;
        }
        return sameSizeGroups.get(nextIndex++);
    }

    @Override
    public void handleItem(DuplicateGroup group) {
        // A LinkedHashMap keeps each digest's files in the order the group listed them.
        Map<String, List<FileInfo>> byDigest = new LinkedHashMap<>();
        for (FileInfo file : group.files) {
            String digest = finder.getDigest(file.path);
            // A file that cannot be read joins no group, so it is never reported as a duplicate.
            if (digest == null) {
                continue;
            }
            List<FileInfo> same = byDigest.get(digest);
            if (same == null) {
                same = new ArrayList<>();
                byDigest.put(digest, same);
            }
            same.add(file);
        }
        for (List<FileInfo> same : byDigest.values()) {
            // A digest shared by only one file has no copy to report.
            if (same.size() < 2) {
                continue;
            }
            DuplicateGroup duplicates = new DuplicateGroup(same, group.fileSize);
            // One lock covers the list and both totals so they change together; for example, three
            // equal 4096-byte files add 3 to totalCount and 12288 to totalSize.
            synchronized (result) {
                duplicateGroups.add(duplicates);
                result.totalCount += same.size();
                result.totalSize += group.fileSize * same.size();
            }
        }
    }
}
