/*
 * Tests the swipe-clean flow from the main screen to the swipe screen with two camera photos. The
 * test lists photos 11 and 12 through the fake media provider and starts scanning. It opens the
 * one album and presses delete, then keep. After each press it polls the shared selection store
 * until the decision lands. It then checks the stored ids, the progress text and the jump to the
 * recycle bin.
 */
package ora.lib.fenbevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.FakeMediaProvider.listPhotos;
import static testsupport.FakeMediaProvider.photo;
import static testsupport.Screens.idle;
import static testsupport.Screens.pauseFrames;
import static testsupport.Storage.sharedStorage;

import android.content.Context;
import android.content.Intent;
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
import ora.lib.fenbevex.ui.activity.FenbeVexMainActivity;
import ora.lib.fenbevex.ui.activity.FenbeVexOperationActivity;
import ora.lib.fenbevex.ui.activity.FenbeVexRecycleBinActivity;

/** Swipe clean: the device's photos are shown as an album, and the delete / keep buttons store the decisions. */
@RunWith(RobolectricTestRunner.class)
public class FenbeVexScreenTest {

    /**
     * AlbumManager keeps a static instance that would carry albums and decisions into the next
     * test; clearing it makes getInstance build a fresh one.
     */
    @Before
    public void resetAlbumManager() throws Exception {
        Field instance = AlbumManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void deleteAndKeepButtonsStoreDecisions() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        File sdcard = sharedStorage(context);
        File camera = new File(sdcard, "DCIM/Camera");
        camera.mkdirs();
        long now = System.currentTimeMillis();
        // Both photos sit in one folder with the same timestamp, so they form a single album of
        // two.
        listPhotos(photo(camera, 11, "IMG_1.png", now), photo(camera, 12, "IMG_2.png", now));

        FenbeVexMainActivity main = Robolectric.buildActivity(FenbeVexMainActivity.class).setup().get();
        main.findViewById(R.id.btn_start).performClick();
        // Polls up to 50 times, 200 ms each, and stops as soon as the album row appears.
        for (int i = 0; i < 50 && main.albumsContainer.getChildCount() == 0; i++) {
            idle(200);
        }
        assertEquals(1, main.albumsContainer.getChildCount());
        TextView progress = main.albumsContainer.getChildAt(0).findViewById(R.id.tv_progress);
        // "0/2" means none of the album's two photos has been decided yet.
        assertTrue(progress.getText().toString().startsWith("0/2"));

        main.albumsContainer.getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertNotNull(open);
        FenbeVexOperationActivity swipe = Robolectric.buildActivity(FenbeVexOperationActivity.class, open).setup().get();
        // The swipe screen counts from 1, so the first of two photos shows "1/2".
        assertEquals("1/2", swipe.progressView.getText().toString());

        SelectionStore store = AlbumManager.getInstance(context).selectionStore;
        // The decision is stored asynchronously, so the loop waits until photo 11 appears among
        // the deleted ids.
        swipe.findViewById(R.id.btn_delete).performClick();
        for (int i = 0; i < 30 && !store.getDeletedIds().contains(11L); i++) {
            idle(200);
        }
        // After one decision the second photo is on screen, shown as "2/2".
        assertEquals("2/2", swipe.progressView.getText().toString());
        swipe.findViewById(R.id.btn_keep).performClick();
        for (int i = 0; i < 30 && !store.getSelectedIds().contains(12L); i++) {
            idle(200);
        }
        // Extra time lets the last decision and the screen change that follows it finish before
        // the checks.
        idle(500);
        assertTrue(store.getDeletedIds().contains(11L));
        assertTrue(store.getSelectedIds().contains(12L));
        // Every photo decided, one marked: the album's recycle bin opens.
        assertTrue(swipe.isFinishing());
        assertEquals(FenbeVexRecycleBinActivity.class.getName(),
                shadowOf(swipe).getNextStartedActivity().getComponent().getClassName());
    }
}
