/*
 * Writes files with chosen sizes, contents and modification ages under the external storage
 * directory, then runs the big-file search and the duplicate search synchronously on the test
 * thread. The big-file task takes a size level and an age level and returns the matching files.
 * The duplicate task is given a DuplicateFileFinder and returns a DuplicateScanResult with its
 * groups, count and size totals.
 */
package elvifen.task;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.ThLogger;
import app.duplicates.FindDuplicatesTask;
import duplicatemodel.DuplicateScanResult;
import duplicatescan.DuplicateFileFinder;
import elvifen.finder.BigFileFinder;
import ora.lib.elvifen.model.FileInfo;

/** Big files and duplicate files: the searches over the shared storage. */
@RunWith(RobolectricTestRunner.class)
public class FileFindersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void registerLogTags() {
        // As ora.security.MainApplication does when the app starts.
        for (Class<?> cls : new Class<?>[]{FindElviFenTask.class, BigFileFinder.class, DuplicateFileFinder.class}) {
            ThLogger.registerTag(cls, "");
        }
    }

    /**
     * The age is applied by backdating the modification time after writing, because writing sets
     * it to now.
     */
    private static File write(String name, byte[] content, long ageMillis) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        file.setLastModified(System.currentTimeMillis() - ageMillis);
        return file;
    }

    /**
     * Every byte gets one value, so equal size and value give identical content, and different
     * values give same-size but distinct files.
     */
    private static byte[] bytes(int size, int value) {
        byte[] b = new byte[size];
        Arrays.fill(b, (byte) value);
        return b;
    }

    @Test
    public void bigFilesAreFoundBySizeAndAgeLevel() throws IOException {
        // One week in milliseconds: 7 × 24 × 3600 × 1000 = 604,800,000. Files aged two weeks are
        // past it; files aged 0 are not.
        long week = 7L * 24 * 3600 * 1000;
        write("Movies/big-old.mp4", bytes(11 * 1024 * 1024, 1), 2 * week);
        write("Movies/big-new.mp4", bytes(11 * 1024 * 1024, 2), 0);
        write("Download/small.txt", bytes(1024, 3), 2 * week);
        // This one is 11 MB and old, yet level 0 finds only two files, so the search leaves out
        // this dot-prefixed folder.
        write(".hidden/big.bin", bytes(11 * 1024 * 1024, 4), 2 * week);

        // Level 0: at least 10 MB, any age.
        List<FileInfo> any = new FindElviFenTask(context, 0, 0).doInBackground();
        // Two results: big-old.mp4 and big-new.mp4 at 11 MB pass the 10 MB floor, while small.txt
        // at 1 KB does not.
        assertEquals(2, any.size());
        // Age level 1: not changed for a week.
        List<FileInfo> old = new FindElviFenTask(context, 0, 1).doInBackground();
        // Only big-old.mp4, unchanged for two weeks, passes; big-new.mp4 has age 0.
        assertEquals(1, old.size());
        assertEquals("big-old.mp4", old.get(0).name);
        // Size level 1: at least 50 MB, so none.
        assertEquals(0, new FindElviFenTask(context, 1, 0).doInBackground().size());
    }

    @Test
    public void duplicatesAreGroupedByContentNotJustSize() throws IOException {
        // a.jpg and copy-of-a.jpg share size and content. same-size-other.jpg matches them in size
        // only, and single.pdf has the same byte value but a different size.
        write("DCIM/a.jpg", bytes(4096, 7), 0);
        write("Pictures/copy-of-a.jpg", bytes(4096, 7), 0);
        write("Pictures/same-size-other.jpg", bytes(4096, 8), 0);
        write("Download/single.pdf", bytes(100, 7), 0);

        FindDuplicatesTask task = new FindDuplicatesTask();
        task.finder = new DuplicateFileFinder(context);
        DuplicateScanResult result = (DuplicateScanResult) task.runInBackground(new Object[0]);

        // One group of two. The totals count only the duplicate files: 2 files and 2 × 4096 = 8192
        // bytes.
        assertEquals(1, result.groups.size());
        assertEquals(2, result.groups.get(0).files.size());
        assertEquals(2, result.totalCount);
        assertEquals(2 * 4096L, result.totalSize);
    }
}
