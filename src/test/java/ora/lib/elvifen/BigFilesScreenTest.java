/*
 * Creates a 12 MiB file and a 1 KiB file in the Download folder of shared storage, then opens
 * ElviFenMainActivity. The test polls until its list is shown and contains backup.zip, and checks
 * that small.zip appears nowhere on screen. It ticks the first row and deletes through the confirm
 * dialog found by tag. At the end the big file must be gone from disk and from the list, while the
 * small file remains.
 */
package ora.lib.elvifen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.Screens.idle;
import static testsupport.Screens.pauseFrames;
import static testsupport.Screens.showsText;
import static testsupport.Storage.grantAllFilesAccess;
import static testsupport.Storage.sharedStorage;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;

import antivirus.security.clean.master.battery.ora.R;
import ora.lib.elvifen.ui.activity.ElviFenMainActivity;

/** Big files lists a big file of the storage, and the user selects and deletes it. */
@RunWith(RobolectricTestRunner.class)
public class BigFilesScreenTest {

    @Test
    public void listsAndDeletesBigFile() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        // The shared storage of the device, where the feature looks (Environment.getExternalStorageDirectory).
        File sdcard = sharedStorage(context);
        // The user grants "All files access" in the system settings.
        grantAllFilesAccess(context);
        File big = new File(sdcard, "Download/backup.zip");
        File small = new File(sdcard, "Download/small.zip");
        // mkdirs also creates the Download folder that holds both files, and must succeed on fresh
        // storage.
        assertTrue(big.getParentFile().mkdirs());
        try (RandomAccessFile out = new RandomAccessFile(big, "rw")) {
            // setLength extends the file to 12 × 1024 × 1024 = 12,582,912 bytes without writing
            // any contents.
            out.setLength(12L * 1024 * 1024);
        }
        try (RandomAccessFile out = new RandomAccessFile(small, "rw")) {
            // 1024 bytes, well below the 12 MiB file.
            out.setLength(1024);
        }

        ElviFenMainActivity screen = Robolectric.buildActivity(ElviFenMainActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        RecyclerView list = screen.findViewById(R.id.rv_files);
        // The scan runs in the background: up to 15 s of real time on a busy machine.
        for (int i = 0; i < 150 && !(list.isShown() && showsText(list, "backup.zip")); i++) {
            // Each round idles 500 ms, and the loop allows up to 150 rounds.
            idle(500);
        }
        assertTrue(showsText(list, "backup.zip"));
        // The check covers the whole window, not just the list, so small.zip must not be shown
        // anywhere.
        assertFalse(showsText(root, "small.zip"));

        // Child 0 is the first laid-out row of the list. Clicking its cb_select box ticks that
        // file.
        list.getChildAt(0).findViewById(R.id.cb_select).performClick();
        idle(500);
        idle(500);
        View delete = screen.findViewById(R.id.btn_delete);
        // The delete button must already be enabled once one file is ticked.
        assertTrue(delete.isEnabled());
        delete.performClick();
        idle(500);
        idle(500);
        DialogFragment confirm = (DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("ConfirmDeleteDialogFragment");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Up to 30 rounds of idle(500), ending early once the file is gone from disk and its row
        // from the list.
        for (int i = 0; i < 30 && (big.exists() || showsText(list, "backup.zip")); i++) {
            idle(500);
        }
        assertFalse(big.exists());
        // The small file was not ticked, so it must still exist.
        assertTrue(small.exists());
        assertFalse(showsText(list, "backup.zip"));
    }
}
