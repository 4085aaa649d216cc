/*
 * Writes five files to shared storage: two pairs with identical contents, and one file the same
 * size as a pair but with different bytes. Each file gets its own modification time.
 * DuplicateFilesMainActivity is built and polled until its delete button is enabled, and the
 * delete is confirmed through the dialog found by tag. The test then waits until both older copies
 * are gone. The newer file of each pair and the same-size file must remain.
 */
package ora.lib.duplicatefiles;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.Screens.idle;
import static testsupport.Screens.pauseFrames;
import static testsupport.Storage.grantAllFilesAccess;
import static testsupport.Storage.sharedStorage;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import ora.lib.duplicatefiles.ui.activity.DuplicateFilesMainActivity;

/** Files with equal contents form groups; the newest of each group is kept and the other copies are deleted. */
@RunWith(RobolectricTestRunner.class)
public class DuplicateFilesScreenTest {

    /**
     * Creates missing parent folders, writes the bytes, then sets the modification time, so the
     * file's age is chosen by the test.
     */
    private static File write(File file, byte[] content, long modified) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        file.setLastModified(modified);
        return file;
    }

    /**
     * Each byte is i × seed truncated to 8 bits. For example, with seed 3, i = 100 gives 300,
     * stored as 44. Equal size and seed give identical contents, while seeds 3 and 7 already
     * differ at i = 1 (3 against 7).
     */
    private static byte[] bytes(int size, int seed) {
        byte[] b = new byte[size];
        for (int i = 0; i < size; i++) {
            b[i] = (byte) (i * seed);
        }
        return b;
    }

    @Test
    public void keepsTheNewestOfEachGroupAndDeletesTheCopies() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        File sdcard = sharedStorage(context);
        grantAllFilesAccess(context);
        long now = System.currentTimeMillis();
        // report.pdf is 1,000,000 ms old and its copy 9,000,000 ms, so report.pdf is the newer
        // file kept.
        File report = write(new File(sdcard, "Documents/report.pdf"), bytes(5000, 3), now - 1000000);
        File reportCopy = write(new File(sdcard, "Download/report (1).pdf"), bytes(5000, 3), now - 9000000);
        // Same 5000-byte size as the report but seed 7, so its contents differ and it must not be
        // grouped with the report.
        File otherSameSize = write(new File(sdcard, "Documents/notes.txt"), bytes(5000, 7), now - 9000000);
        // beach.jpg is 2,000,000 ms old against 8,000,000 ms for its copy, so beach.jpg is kept.
        File photo = write(new File(sdcard, "Pictures/beach.jpg"), bytes(7000, 5), now - 2000000);
        File photoCopy = write(new File(sdcard, "DCIM/beach copy.jpg"), bytes(7000, 5), now - 8000000);

        DuplicateFilesMainActivity screen = Robolectric.buildActivity(DuplicateFilesMainActivity.class).setup().get();
        // Up to 100 rounds of idle(200) for the scan to enable the delete button.
        for (int i = 0; i < 100 && !screen.deleteButton.isEnabled(); i++) {
            idle(200);
        }
        assertTrue(screen.deleteButton.isEnabled());
        screen.deleteButton.performClick();
        idle(200);
        DialogFragment confirm = (DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("ConfirmDeleteDuplicateFilesDialogFragment");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until both older copies have been removed.
        for (int i = 0; i < 100 && (reportCopy.exists() || photoCopy.exists()); i++) {
            idle(200);
        }
        idle(200);
        assertFalse(reportCopy.exists());
        assertFalse(photoCopy.exists());
        for (File kept : Arrays.asList(report, otherSameSize, photo)) {
            assertTrue(kept.getPath(), kept.exists());
        }
    }
}
