/*
 * Runs the WhatsApp cleaner's move-to-bin task and the restore task synchronously, by calling
 * runInBackground on the test thread, over a file under the external storage's WhatsApp media
 * folder. One selected file exists and one does not, so the success and failure counts split. The
 * test then reads the bin through a separate FileRecycleBinManager, restores every recycled entry,
 * and checks that the file is back and the bin is empty.
 */
package cleantask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.ThLogger;
import business.FileRecycleBinManager;
import junkmodel.JunkFileGroup;
import ora.lib.whatsappcleaner.model.FileInfo;

/** WhatsApp cleaner: cleaned files go to the recycle bin, and come back from it. */
@RunWith(RobolectricTestRunner.class)
public class WhatsAppJunkRecycleBinTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void registerLogTags() {
        // As ora.security.MainApplication does when the app starts.
        ThLogger.registerTag(MoveJunkToRecycleBinTask.class, "");
    }

    @Test
    public void cleanedFilesMoveToTheBinAndRestoreToTheirPlace() throws IOException {
        // The parent directories are created first, then 10 bytes are written so the move has real
        // content.
        File image = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/Images/a.jpg");
        image.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[10]);
        }
        FileInfo info = new FileInfo(image.getPath(), image.getName(), 10, image.lastModified(), 1);
        // gone.jpg is never written, so its move is counted in failCount instead of stopping the
        // task.
        File gone = new File(image.getParentFile(), "gone.jpg");
        FileInfo missing = new FileInfo(gone.getPath(), gone.getName(), 5, 0, 1);
        JunkFileGroup group = new JunkFileGroup("Images", new ArrayList<>(java.util.Arrays.asList(info, missing)));
        HashSet<FileInfo> selected = new HashSet<>(java.util.Arrays.asList(info, missing));

        // Both files are in the group and in the selected set; the task takes a list of groups
        // plus that selection.
        MoveJunkToRecycleBinTask clean = new MoveJunkToRecycleBinTask(context, Collections.singletonList(group), selected);
        clean.runInBackground(new Void[0]);

        assertFalse(image.exists());
        assertEquals(1, clean.successCount);
        assertEquals(1, clean.failCount);
        // A newly made manager still sees the moved file, so the bin's record outlives the task's
        // own objects.
        FileRecycleBinManager bin = new FileRecycleBinManager(context);
        assertEquals(1, bin.getRecycledFiles().size());

        // The restore task is set up through its fields, not a constructor; files, manager and
        // context are all set before it runs.
        RestoreRecycledFilesTask restore = new RestoreRecycledFilesTask();
        restore.files = new HashSet<>(bin.getRecycledFiles());
        restore.recycleBinManager = bin;
        restore.context = context;
        restore.runInBackground(new Void[0]);

        // Restore puts the file back at its original path and removes its entry from the bin.
        assertTrue(image.exists());
        assertEquals(0, bin.getRecycledFiles().size());
    }
}
