/*
 * Two Robolectric tests drive the shredder's main screen. Each writes files into shared storage
 * with all-files access granted, presses start, answers the ACTION_OPEN_DOCUMENT request with a
 * file URI for secret.txt, and waits until the adapter holds that one pick. The first test
 * confirms the shred dialog, skips other started activities up to the ShredFileActivity intent,
 * runs that screen, and waits until only the picked file is gone. The second test taps the row's
 * remove button twice and checks that the list empties while the file stays on disk. Waits are
 * bounded polling loops rather than fixed delays.
 */
package ora.lib.quanonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.idle;
import static testsupport.Screens.pauseFrames;
import static testsupport.Storage.grantAllFilesAccess;
import static testsupport.Storage.sharedStorage;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import antivirus.security.clean.master.battery.ora.R;
import ora.lib.quanonex.ui.activity.QuanoNexMainActivity;
import ora.lib.quanonex.ui.activity.ShredFileActivity;

/** The file shredder destroys the file the user picks, and only that one. */
@RunWith(RobolectricTestRunner.class)
public class FileShredderScreenTest {

    @Test
    public void shredsPickedFile() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        File sdcard = sharedStorage(context);
        grantAllFilesAccess(context);
        File secret = new File(sdcard, "Documents/secret.txt");
        File other = new File(sdcard, "Documents/other.txt");
        // mkdirs returns true only when Documents did not exist yet, so the test expects fresh
        // storage. Both files share this parent, so one call covers them.
        assertTrue(secret.getParentFile().mkdirs());
        // Both files get the same content so that the only difference between them is which one is
        // picked. other.txt then shows whether anything beyond the choice was shredded.
        for (File f : new File[]{secret, other}) {
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write("private data".getBytes());
            }
        }

        QuanoNexMainActivity screen = Robolectric.buildActivity(QuanoNexMainActivity.class).setup().get();
        idle(500);
        idle(500);
        screen.findViewById(R.id.btn_start).performClick();
        idle(500);
        // The user picks secret.txt in the system file picker.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Confirms that the start button asked for the system document picker before the test
        // answers that request.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(secret)));
        // The pick may be loaded asynchronously, so the loop polls up to 30 times at 500 ms until
        // the adapter is non-empty; exactly one item is expected.
        for (int i = 0; i < 30 && screen.fileAdapter.items.isEmpty(); i++) {
            idle(500);
        }
        assertEquals(1, screen.fileAdapter.items.size());

        screen.findViewById(R.id.btn_shred).performClick();
        idle(500);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(500);
        // Screens started earlier (e.g. the file picker's guide) are skipped to the shred screen.
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Collects the latest dialog and every skipped intent, so that if no shred intent turns
        // up, the assertion message lists what was started instead.
        StringBuilder seen = new StringBuilder(String.valueOf(ShadowDialog.getLatestDialog()));
        // Drains the started-activity queue in order, skipping implicit intents (no component) and
        // other classes. The loop stops when the queue is empty (null) or when the shred screen's
        // intent is found.
        while (next != null && (next.getComponent() == null
                || !ShredFileActivity.class.getName().equals(next.getComponent().getClassName()))) {
            seen.append(' ').append(next);
            next = shadowOf(screen).getNextStartedActivity();
        }
        assertNotNull(seen.toString(), next);
        // The shred screen is built from the captured intent, so it receives whatever extras the
        // main screen put there.
        Robolectric.buildActivity(ShredFileActivity.class, next).setup();
        // Allows up to 60 rounds of 500 ms for secret.txt to disappear.
        for (int i = 0; i < 60 && secret.exists(); i++) {
            idle(500);
        }
        assertFalse(secret.exists());
        // other.txt must survive, which shows that only the picked file was shredded.
        assertTrue(other.exists());
    }

    @Test
    public void quickDoubleTapOnRemoveTakesThePickedFileOffTheList() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        File sdcard = sharedStorage(context);
        grantAllFilesAccess(context);
        File secret = new File(sdcard, "Documents/secret.txt");
        assertTrue(secret.getParentFile().mkdirs());
        try (FileOutputStream out = new FileOutputStream(secret)) {
            out.write("private data".getBytes());
        }

        QuanoNexMainActivity screen = Robolectric.buildActivity(QuanoNexMainActivity.class).setup().get();
        idle(500);
        idle(500);
        screen.findViewById(R.id.btn_start).performClick();
        // The user spends a while in the system file picker, while the screen behind settles.
        for (int i = 0; i < 30 && screen.emptyView.getVisibility() != View.VISIBLE; i++) {
            idle(300);
        }
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(secret)));
        for (int i = 0; i < 30 && screen.fileAdapter.items.isEmpty(); i++) {
            idle(500);
        }
        assertEquals(1, screen.fileAdapter.items.size());

        RecyclerView.ViewHolder row = null;
        // The RecyclerView may not have bound a holder for position 0 right after the adapter
        // changed, so the loop polls until one exists.
        for (int i = 0; i < 30 && row == null; i++) {
            idle(300);
            row = screen.recyclerView.findViewHolderForAdapterPosition(0);
        }
        assertNotNull(row);
        // The remove control is looked up inside the row's own itemView, so the taps hit the first
        // row.
        View remove = row.itemView.findViewById(R.id.iv_delete);
        // The user taps the row's remove button twice in quick succession, before the list has
        // laid itself out again.
        remove.performClick();
        // The second tap reaches the same view before any layout pass. The test passes only if the
        // list still ends up empty without an error.
        remove.performClick();
        idle(500);
        assertEquals(0, screen.fileAdapter.items.size());
        // Removing an entry from the list must not touch the file on disk.
        assertTrue(secret.exists());
    }
}
