/*
 * Seeds two photos in the camera folder of shared storage, taken five seconds apart, grants all
 * files access, then opens the similar photos main screen. The test polls until the screen's
 * bottom bar shows, which marks a found group. It then checks that the empty view is hidden and
 * that exactly one photo is selected, so one of the pair is kept.
 */
package ora.lib.alvavel;

import static org.junit.Assert.assertEquals;
import static testsupport.FakeMediaProvider.listPhotos;
import static testsupport.FakeMediaProvider.photo;
import static testsupport.Screens.idle;
import static testsupport.Screens.pauseFrames;
import static testsupport.Storage.grantAllFilesAccess;
import static testsupport.Storage.sharedStorage;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import ora.lib.alvavel.ui.activity.AlvaVelMainActivity;

/** Similar photos: two identical photos taken together are found as one group, all but the best one selected. */
@RunWith(RobolectricTestRunner.class)
public class AlvaVelScreenTest {

    @Test
    public void findsTwoIdenticalPhotosAsSimilar() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        File sdcard = sharedStorage(context);
        File camera = new File(sdcard, "DCIM/Camera");
        camera.mkdirs();
        grantAllFilesAccess(context);
        // Timestamps 10 and 5 seconds before now put both photos close together in time.
        long now = System.currentTimeMillis();
        listPhotos(photo(camera, 21, "IMG_A.png", now - 10_000),
                photo(camera, 22, "IMG_B.png", now - 5_000));

        AlvaVelMainActivity screen = Robolectric.buildActivity(AlvaVelMainActivity.class).setup().get();
        // Polls at most 100 rounds, idling between checks, and stops as soon as the bar shows; the
        // assertion below fails if it never does.
        for (int i = 0; i < 100 && screen.bottomBar.getVisibility() != View.VISIBLE; i++) {
            idle(200);
        }
        assertEquals(View.VISIBLE, screen.bottomBar.getVisibility());
        assertEquals(View.GONE, screen.emptyView.getVisibility());
        // The group keeps its best photo and selects the other for cleaning.
        assertEquals(1, screen.adapter.selectedCount);
    }
}
