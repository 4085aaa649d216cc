/*
 * storage() gives both tests the same start: frames paused, all-files access granted, and the
 * shared storage folder returned. The first test creates an empty folder next to a folder holding
 * a file and waits for the clean button. It checks the found-count text, then builds
 * CleanEmptyFolderActivity from the intent that the click recorded. The second test creates only
 * an empty folder under Android/. The scan screen then starts the clean screen without a click,
 * and that screen reports everything cleaned while the folder stays.
 */
package ora.lib.emptyfolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.idle;
import static testsupport.Screens.pauseFrames;
import static testsupport.Storage.grantAllFilesAccess;
import static testsupport.Storage.sharedStorage;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import antivirus.security.clean.master.battery.ora.R;
import ora.lib.emptyfolder.ui.activity.CleanEmptyFolderActivity;
import ora.lib.emptyfolder.ui.activity.EmptyFolderMainActivity;

/** The empty folder cleaner finds the empty folders in storage and removes them, leaving the others. */
@RunWith(RobolectricTestRunner.class)
public class EmptyFolderScreenTest {

    /**
     * Access is granted before sharedStorage is returned, so each test's files are created after
     * the grant.
     */
    private static File storage() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        // The user grants "All files access" in the system settings.
        grantAllFilesAccess(context);
        // The shared storage of the device, where the feature looks (Environment.getExternalStorageDirectory).
        return sharedStorage(context);
    }

    @Test
    public void findsAndRemovesEmptyFolders() throws Exception {
        File sdcard = storage();
        File empty = new File(sdcard, "OldCamera");
        File full = new File(sdcard, "Documents");
        // Both folders must be newly created. Because && short-circuits, the second mkdirs is
        // skipped if the first fails.
        assertTrue(empty.mkdirs() && full.mkdirs());
        try (FileOutputStream out = new FileOutputStream(new File(full, "notes.txt"))) {
            out.write("keep me".getBytes());
        }

        EmptyFolderMainActivity scan = Robolectric.buildActivity(EmptyFolderMainActivity.class).setup().get();
        View cleanButton = scan.findViewById(R.id.btn_clean);
        // Up to 50 rounds of idle(200) until the clean button becomes visible.
        for (int i = 0; i < 50 && cleanButton.getVisibility() != View.VISIBLE; i++) {
            idle(200);
        }
        // The found paths are joined with spaces and used as the failure message, so a wrong count
        // shows which folders were counted.
        StringBuilder found = new StringBuilder();
        for (Object entry : scan.pathAdapter.items) {
            found.append(((emptyfoldermodel.FileEntry) entry).path).append(' ');
        }
        assertEquals(found.toString(), "1 empty folders found",
                ((TextView) scan.findViewById(R.id.tv_empty_folders_found)).getText().toString());

        cleanButton.performClick();
        // Robolectric records the started activity instead of launching it, so the clean screen is
        // built below from this intent.
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(CleanEmptyFolderActivity.class.getName(), next.getComponent().getClassName());
        CleanEmptyFolderActivity clean = Robolectric.buildActivity(CleanEmptyFolderActivity.class, next).setup().get();
        TextView title = clean.findViewById(R.id.tv_title);
        // Up to 60 rounds of idle(500) until the title reports one folder cleaned.
        for (int i = 0; i < 60 && !"1 empty folders cleaned".contentEquals(title.getText()); i++) {
            idle(500);
        }
        assertEquals("1 empty folders cleaned", title.getText().toString());
        assertFalse(empty.exists());
        // The folder holding notes.txt is not empty, so its file must remain.
        assertTrue(new File(full, "notes.txt").exists());
    }

    @Test
    public void leavesAndroidFoldersWhenTheSettingIsOff() throws Exception {
        File sdcard = storage();
        // "Scan android created folders" is off (as on a first start): the folders under Android/ are left out.
        File media = new File(sdcard, "Android/media/com.example.app/Old");
        // mkdirs creates every level down to Old, the only folder without a child.
        assertTrue(media.mkdirs());

        EmptyFolderMainActivity scan = Robolectric.buildActivity(EmptyFolderMainActivity.class).setup().get();
        Intent next = null;
        // Nothing is clicked here: the test idles and checks each round whether the scan screen
        // has started an activity by itself.
        for (int i = 0; i < 50 && next == null; i++) {
            idle(200);
            next = shadowOf(scan).getNextStartedActivity();
        }
        assertNotNull(next);
        CleanEmptyFolderActivity clean = Robolectric.buildActivity(CleanEmptyFolderActivity.class, next).setup().get();
        // With no empty folders counted, the title reads "All empty folders cleaned" rather than a
        // number.
        assertEquals("All empty folders cleaned", ((TextView) clean.findViewById(R.id.tv_title)).getText().toString());
        // The folder under Android/media was left out of the scan, so it must still exist.
        assertTrue(media.exists());
    }
}
