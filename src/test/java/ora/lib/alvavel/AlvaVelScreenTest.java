package ora.lib.alvavel;

import static org.junit.Assert.assertEquals;
import static testsupport.Screens.idle;
import static testsupport.Screens.pauseFrames;
import static testsupport.Storage.grantAllFilesAccess;
import static testsupport.Storage.sharedStorage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import ora.lib.alvavel.ui.activity.AlvaVelMainActivity;
import testsupport.FakeMediaProvider;

/** Similar photos: two identical photos taken together are found as one group, all but the best one selected. */
@RunWith(RobolectricTestRunner.class)
public class AlvaVelScreenTest {

    private static String[] photo(File dir, long id, String name, long takenMillis) throws Exception {
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                bitmap.setPixel(x, y, Color.rgb(x * 4, y * 4, (x + y) * 2));
            }
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new String[] {String.valueOf(id), name, String.valueOf(takenMillis / 1000), String.valueOf(takenMillis),
                "64", "64", file.getAbsolutePath(), String.valueOf(file.length())};
    }

    @Test
    public void findsTwoIdenticalPhotosAsSimilar() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        File sdcard = sharedStorage(context);
        File camera = new File(sdcard, "DCIM/Camera");
        camera.mkdirs();
        grantAllFilesAccess(context);
        long now = System.currentTimeMillis();
        FakeMediaProvider.columns = new String[] {"_id", "_display_name", "date_added", "datetaken", "width", "height", "_data", "_size"};
        FakeMediaProvider.type = "image/png";
        FakeMediaProvider.rows = new String[][] {photo(camera, 21, "IMG_A.png", now - 10_000),
                photo(camera, 22, "IMG_B.png", now - 5_000)};
        Robolectric.setupContentProvider(FakeMediaProvider.class, "media");

        AlvaVelMainActivity screen = Robolectric.buildActivity(AlvaVelMainActivity.class).setup().get();
        for (int i = 0; i < 100 && screen.bottomBar.getVisibility() != View.VISIBLE; i++) {
            idle(200);
        }
        assertEquals(View.VISIBLE, screen.bottomBar.getVisibility());
        assertEquals(View.GONE, screen.emptyView.getVisibility());
        // The group keeps its best photo and selects the other for cleaning.
        assertEquals(1, screen.adapter.selectedCount);
    }
}
