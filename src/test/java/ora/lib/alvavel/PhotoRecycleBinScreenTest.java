/*
 * Drives the similar photos clean and its recycle bin end to end. A shared helper seeds two
 * photos, cleans the one the main screen selects, waits for the success toast, opens the recycle
 * bin screen and ticks that photo's row. Each test then presses Restore, or Delete and confirms,
 * and polls until the photo leaves the bin adapter's list. It then checks the file system: the bin
 * directory holds one file fewer, and the photo is back at its original place only after a
 * restore.
 */
package ora.lib.alvavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.FakeMediaProvider.listPhotos;
import static testsupport.FakeMediaProvider.photo;
import static testsupport.Screens.clickableWithText;
import static testsupport.Screens.idle;
import static testsupport.Screens.pauseFrames;
import static testsupport.Storage.grantAllFilesAccess;
import static testsupport.Storage.sharedStorage;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import antivirus.security.clean.master.battery.ora.R;
import app.photo.group.MediaItem;
import ora.lib.alvavel.ui.activity.AlvaVelMainActivity;
import ora.lib.alvavel.model.RecycleBinPhoto;
import ora.lib.alvavel.ui.activity.AlvaVelRecycleBinActivity;
import util.FileSizeFormatter;

/** Similar photos recycle bin: a cleaned photo is restored to its place, or deleted for good. */
@RunWith(RobolectricTestRunner.class)
public class PhotoRecycleBinScreenTest {

    /**
     * Cleans the similar photo that the main screen selects (it goes to the recycle bin), opens the
     * recycle bin and ticks the photo there. Returns the cleaned photo's place.
     */
    private File cleanOnePhotoAndTickItInBin(AlvaVelRecycleBinActivity[] bin) throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        File sdcard = sharedStorage(context);
        File camera = new File(sdcard, "DCIM/Camera");
        camera.mkdirs();
        grantAllFilesAccess(context);
        long now = System.currentTimeMillis();
        listPhotos(photo(camera, 31, "IMG_C.png", now - 10_000),
                photo(camera, 32, "IMG_D.png", now - 5_000));

        AlvaVelMainActivity screen = Robolectric.buildActivity(AlvaVelMainActivity.class).setup().get();
        for (int i = 0; i < 100 && screen.bottomBar.getVisibility() != View.VISIBLE; i++) {
            idle(300);
        }
        assertEquals(1, screen.adapter.selectedCount);
        // The single selected photo is the one the clean moves, so its file is kept to match it in
        // the bin and to check its original place later.
        File cleaned = ((MediaItem) screen.adapter.getSelectedPhotos().iterator().next()).file;
        screen.cleanButton.performClick();
        idle(300);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The task moves the file, then records it in the bin's table; its result toast comes after both.
        String done = screen.getString(R.string.desc_clean_similar_photos_success, 1);
        // Polls at most 50 rounds for the toast; only once it has shown have both the move and the
        // bin record happened, so the checks below can run.
        for (int i = 0; i < 50 && !ShadowToast.showedToast(done); i++) {
            idle(300);
        }
        assertFalse("moved to the recycle bin", cleaned.exists());

        AlvaVelRecycleBinActivity binScreen = Robolectric.buildActivity(AlvaVelRecycleBinActivity.class).setup().get();
        RecyclerView list = binScreen.findViewById(R.id.trv_recycled_photos);
        int index = -1;
        // The bin screen fills its list over several idle rounds: each round idles, then scans
        // allPhotos for the cleaned photo's path. The last match wins, and index stays -1 if
        // nothing matches within 50 rounds, which the assertion below reports.
        for (int i = 0; i < 50 && index < 0; i++) {
            idle(300);
            for (int p = 0; p < binScreen.mAdapter.allPhotos.size(); p++) {
                if (cleaned.getAbsolutePath().equals(((RecycleBinPhoto) binScreen.mAdapter.allPhotos.get(p)).path)) {
                    index = p;
                }
            }
        }
        assertTrue("photo listed in the bin", index >= 0);
        assertEquals(View.GONE, binScreen.mEmptyView.getVisibility());
        // Rows: the group header, then its photos.
        idle(300);
        idle(300);
        // The list index is shifted by one to get the adapter position, assuming one header before
        // the photo: the photo at list index 0 sits at adapter position 1.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(index + 1);
        assertTrue("photo row shown", row != null);
        // Tapping the row toggles its selection; exactly one selected item confirms the tick
        // landed, so the button pressed next has one photo to act on.
        row.itemView.performClick();
        idle(300);
        assertEquals(1, binScreen.mAdapter.getSelectedItems().size());
        // Hands the bin screen back through the one-element array, since the return value is
        // already the cleaned file.
        bin[0] = binScreen;
        return cleaned;
    }

    /**
     * Tells whether the bin adapter's list still holds an entry with this photo's absolute path;
     * the tests poll it to wait for a restore or delete to finish.
     */
    private static boolean listed(AlvaVelRecycleBinActivity bin, File photo) {
        for (Object item : bin.mAdapter.allPhotos) {
            if (photo.getAbsolutePath().equals(((RecycleBinPhoto) item).path)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void restoresPhotoToItsPlace() throws Exception {
        AlvaVelRecycleBinActivity[] bin = new AlvaVelRecycleBinActivity[1];
        File cleaned = cleanOnePhotoAndTickItInBin(bin);
        // Counts the bin directory's files before the action, so the check afterwards expects one
        // fewer regardless of how many were there.
        int inBin = FileSizeFormatter.getRecycleBinDirectory(bin[0]).listFiles().length;
        clickableWithText(bin[0].getWindow().getDecorView(), "Restore").performClick();
        // Polls at most 50 rounds until the entry drops out of the bin list.
        for (int i = 0; i < 50 && listed(bin[0], cleaned); i++) {
            idle(300);
        }
        assertFalse("gone from the bin list", listed(bin[0], cleaned));
        // A restore counts only when a regular, non-empty file is back at the original path.
        assertTrue("restored", cleaned.isFile() && cleaned.length() > 0);
        assertEquals(inBin - 1, FileSizeFormatter.getRecycleBinDirectory(bin[0]).listFiles().length);
    }

    @Test
    public void deletesPhotoForGood() throws Exception {
        AlvaVelRecycleBinActivity[] bin = new AlvaVelRecycleBinActivity[1];
        File cleaned = cleanOnePhotoAndTickItInBin(bin);
        int inBin = FileSizeFormatter.getRecycleBinDirectory(bin[0]).listFiles().length;
        // Delete asks for confirmation first; the positive button of the latest dialog confirms
        // it.
        clickableWithText(bin[0].getWindow().getDecorView(), "Delete").performClick();
        idle(300);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 50 && listed(bin[0], cleaned); i++) {
            idle(300);
        }
        assertFalse("gone from the bin list", listed(bin[0], cleaned));
        assertEquals(inBin - 1, FileSizeFormatter.getRecycleBinDirectory(bin[0]).listFiles().length);
        // A photo deleted for good must not reappear at its original place.
        assertFalse("not restored", cleaned.exists());
    }
}
