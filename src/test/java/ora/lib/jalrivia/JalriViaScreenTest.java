/*
 * Tests that photo compression makes a chosen photo smaller in place. The test writes a 256 by 256
 * JPEG and lists it as photo 31 through the fake media provider. It hands the id over through
 * DeepLinkRouter, the way the select screen does, and opens the compressing screen at quality 30.
 * It waits for the result text, then checks the text and that the same file is now smaller but not
 * empty.
 */
package ora.lib.jalrivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.Screens.idle;
import static testsupport.Screens.pauseFrames;
import static testsupport.Storage.sharedStorage;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Random;

import javax.imageio.ImageIO;

import common.utils.DeepLinkRouter;
import gallery.GalleryModel;
import ora.lib.jalrivia.ui.activity.PhotoCompressingActivity;
import testsupport.FakeMediaProvider;

/** Photo compress: a chosen photo is compressed in place and the space freed is shown. */
@RunWith(RobolectricTestRunner.class)
public class JalriViaScreenTest {

    /**
     * GalleryModel keeps a static instance; clearing it makes the screen read this test's provider
     * rows.
     */
    @Before
    public void resetGalleryModel() throws Exception {
        Field instance = GalleryModel.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void compressesChosenPhotoInPlace() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        File sdcard = sharedStorage(context);
        File camera = new File(sdcard, "DCIM/Camera");
        camera.mkdirs();

        File file = new File(camera, "IMG_C.jpg");
        // A camera photo at full quality.
        BufferedImage image = new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB);
        // A fixed seed gives the same image on every run. Random red values make the first JPEG
        // large, so quality 30 shrinks it.
        Random random = new Random(7);
        for (int y = 0; y < 256; y++) {
            for (int x = 0; x < 256; x++) {
                // Red is random, green follows x and blue follows y, each within 0 to 255.
                image.setRGB(x, y, (random.nextInt(256) << 16) | (x << 8) | y);
            }
        }
        ImageIO.write(image, "jpg", file);
        // The size is taken before compression; the final check compares the same path against it.
        long originalSize = file.length();
        long now = System.currentTimeMillis();
        FakeMediaProvider.columns = new String[] {"_id", "_data", "_size", "date_added", "datetaken", "title", "width", "height", "mime_type"};
        FakeMediaProvider.type = "image/jpeg";
        // Values follow the columns above: date_added in seconds, datetaken in milliseconds.
        FakeMediaProvider.rows = new String[][] {{"31", file.getAbsolutePath(), String.valueOf(originalSize),
                String.valueOf(now / 1000), String.valueOf(now), "IMG_C", "256", "256", "image/jpeg"}};
        Robolectric.setupContentProvider(FakeMediaProvider.class, "media");

        // The select screen hands the chosen photo ids over like this before opening the compressing screen.
        DeepLinkRouter.getInstance().put(new long[] {31}, "photo_compress://images");
        // Quality 30 is passed the same way the select screen passes it.
        Intent intent = new Intent(context, PhotoCompressingActivity.class).putExtra("CompressQuality", 30);
        PhotoCompressingActivity screen = Robolectric.buildActivity(PhotoCompressingActivity.class, intent).setup().get();
        // Polls up to 60 times, 300 ms each, until compression ends and the result text is shown.
        for (int i = 0; i < 60 && screen.resultText.getVisibility() != View.VISIBLE; i++) {
            idle(300);
        }
        assertEquals(View.VISIBLE, screen.resultText.getVisibility());
        assertTrue(screen.resultText.getText().toString().endsWith("freed"));
        // A smaller, non-empty file at the same path shows that the photo was compressed in place.
        assertTrue(file.length() > 0 && file.length() < originalSize);
    }
}
