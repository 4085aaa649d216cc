/*
 * Tests swipe clean's recycle bin with a trashed photo and a kept one. trashOnePhoto runs the
 * swipe flow with photos 21 and 22: 21 is deleted and 22 kept. It then opens the bin and checks
 * that only the trashed file is listed. It sets the trashed and store fields that each test checks
 * afterwards. One test restores the photo and the other deletes it for good. Both poll until the
 * bin finishes or shows its completion view.
 */
package ora.lib.fenbevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.FakeMediaProvider.listPhotos;
import static testsupport.FakeMediaProvider.photo;
import static testsupport.Screens.idle;
import static testsupport.Screens.pauseFrames;
import static testsupport.Storage.sharedStorage;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;

import albums.AlbumManager;
import antivirus.security.clean.master.battery.ora.R;
import fenbevex.db.SelectionStore;
import ora.lib.fenbevex.ui.activity.FenbeVexCompletedActivity;
import ora.lib.fenbevex.ui.activity.FenbeVexMainActivity;
import ora.lib.fenbevex.ui.activity.FenbeVexOperationActivity;
import ora.lib.fenbevex.ui.activity.FenbeVexRecycleBinActivity;

/** Swipe clean's recycle bin: a trashed photo is listed there, and is restored or deleted for good. */
@RunWith(RobolectricTestRunner.class)
public class SwipeRecycleBinScreenTest {
    /**
     * The file of photo 21; set by trashOnePhoto and used to check the disk after restore or
     * deletion.
     */
    private File trashed;
    /**
     * The selection store of the AlbumManager built in this test; the tests read the deleted and
     * selected ids from it.
     */
    private SelectionStore store;

    /**
     * Clears the static AlbumManager instance so that each test starts with no albums or
     * decisions.
     */
    @Before
    public void resetAlbumManager() throws Exception {
        Field instance = AlbumManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Swipes photo 21 to the bin and keeps photo 22; the bin then opens. */
    private FenbeVexRecycleBinActivity trashOnePhoto() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        File sdcard = sharedStorage(context);
        File camera = new File(sdcard, "DCIM/Camera");
        camera.mkdirs();
        long now = System.currentTimeMillis();
        listPhotos(photo(camera, 21, "IMG_A.png", now), photo(camera, 22, "IMG_B.png", now));
        // IMG_A is photo 21, the one swiped to the bin below.
        trashed = new File(camera, "IMG_A.png");

        FenbeVexMainActivity main = Robolectric.buildActivity(FenbeVexMainActivity.class).setup().get();
        main.findViewById(R.id.btn_start).performClick();
        for (int i = 0; i < 50 && main.albumsContainer.getChildCount() == 0; i++) {
            idle(200);
        }
        main.albumsContainer.getChildAt(0).performClick();
        FenbeVexOperationActivity swipe = Robolectric.buildActivity(FenbeVexOperationActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        store = AlbumManager.getInstance(context).selectionStore;
        swipe.findViewById(R.id.btn_delete).performClick();
        // Waits until photo 21 is stored as deleted before pressing keep, so the two decisions do
        // not overlap.
        for (int i = 0; i < 30 && !store.getDeletedIds().contains(21L); i++) {
            idle(200);
        }
        swipe.findViewById(R.id.btn_keep).performClick();
        // Deciding the last photo finishes the swipe screen, which is the sign that the bin has
        // been started.
        for (int i = 0; i < 30 && !swipe.isFinishing(); i++) {
            idle(200);
        }
        Intent open = shadowOf(swipe).getNextStartedActivity();
        assertEquals(FenbeVexRecycleBinActivity.class.getName(), open.getComponent().getClassName());

        FenbeVexRecycleBinActivity bin = Robolectric.buildActivity(FenbeVexRecycleBinActivity.class, open).setup().get();
        idle(200);
        // Only photo 21 was deleted, so the kept photo 22 must not appear in the bin.
        assertEquals("the bin lists the trashed photo only", 1, bin.adapter.getItemCount());
        assertEquals(trashed.getAbsolutePath(), bin.adapter.photos.get(0).path);
        return bin;
    }

    @Test
    public void restoreAllKeepsThePhoto() throws Exception {
        FenbeVexRecycleBinActivity bin = trashOnePhoto();
        bin.restoreAllButton.performClick();
        for (int i = 0; i < 30 && !bin.isFinishing(); i++) {
            idle(300);
        }
        assertTrue(bin.isFinishing());
        // Restoring leaves the file on disk.
        assertTrue(trashed.isFile());
        // The id moves from the deleted set to the selected set.
        assertFalse(store.getDeletedIds().contains(21L));
        assertTrue(store.getSelectedIds().contains(21L));
        // Every photo of the album decided and none left to delete: the album is done.
        assertEquals(FenbeVexCompletedActivity.class.getName(),
                shadowOf(bin).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyTrashDeletesThePhotoForGood() throws Exception {
        FenbeVexRecycleBinActivity bin = trashOnePhoto();
        bin.emptyTrashButton.performClick();
        // Polls up to 30 times, 300 ms each, until the completion view is shown.
        for (int i = 0; i < 30 && bin.findViewById(R.id.v_complete).getVisibility() != View.VISIBLE; i++) {
            idle(300);
        }
        assertEquals(View.VISIBLE, bin.findViewById(R.id.v_complete).getVisibility());
        // Emptying the bin removes the trashed file from disk but leaves the kept photo beside it.
        assertFalse(trashed.exists());
        assertTrue(new File(trashed.getParentFile(), "IMG_B.png").isFile());
        // The id is also cleared from the deleted set once the file is gone.
        assertFalse(store.getDeletedIds().contains(21L));
        // The count of deleted photos starts with "1", the single trashed photo.
        assertTrue(((TextView) bin.findViewById(R.id.tv_deleted_count)).getText().toString().startsWith("1"));
    }
}
