/*
 * Tests photo privacy, which finds and clears GPS data in photos. The photo helper writes real
 * JPEG files, with a location in the EXIF data when one is given. It also returns their media
 * rows, which feed the fake media provider. The first test lists only the located photo, removes
 * its location and checks the file's EXIF data afterwards. The second test runs under a German
 * locale and opens the location sheet and map screen. It checks that the script sent to the map
 * page still writes coordinates with dots.
 */
package ora.lib.garvevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.idle;
import static testsupport.Screens.pauseFrames;
import static testsupport.Storage.grantAllFilesAccess;
import static testsupport.Storage.sharedStorage;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Locale;

import javax.imageio.ImageIO;

import antivirus.security.clean.master.battery.ora.R;
import ora.lib.garvevel.ui.activity.GarveVelLocationActivity;
import ora.lib.garvevel.ui.activity.GarveVelMainActivity;
import photoprivacybusiness.GarveVelManager;
import testsupport.FakeMediaProvider;

/** Photo privacy: the photo that carries a GPS location is listed, and removing it keeps the photo without the location. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPrivacyScreenTest {

    /**
     * Returns the row in the order of the columns both tests set: id, path, title, size, width,
     * height, datetaken in milliseconds, date_added in seconds. For example, takenMillis 90_000
     * gives date_added "90".
     */
    private static String[] photo(File dir, long id, String name, long takenMillis, double[] latLong) throws Exception {
        File file = new File(dir, name);
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 64; x++) {
                // Multiplication binds before the shift, so red is x*4 (at most 252) and green is
                // y*5 (at most 235). Blue is the id, such as 51 or 52, which makes photos with
                // different ids differ.
                image.setRGB(x, y, (x * 4 << 16) | (y * 5 << 8) | (int) id);
            }
        }
        ImageIO.write(image, "jpg", file);
        if (latLong != null) {
            // The camera wrote where the photo was taken.
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            exif.setLatLong(latLong[0], latLong[1]);
            exif.saveAttributes();
        }
        // The size is read after the EXIF data is written, so it matches the file on disk.
        return new String[] {String.valueOf(id), file.getAbsolutePath(), name, String.valueOf(file.length()), "64", "48",
                String.valueOf(takenMillis), String.valueOf(takenMillis / 1000)};
    }

    @Test
    public void removesLocationFromChosenPhoto() throws Exception {
        pauseFrames();
        // Clears the manager's static instance so that no photos from an earlier test are carried
        // over.
        GarveVelManager.instance = null;
        Context context = RuntimeEnvironment.getApplication();
        File sdcard = sharedStorage(context);
        File camera = new File(sdcard, "DCIM/Camera");
        assertTrue(camera.mkdirs());
        grantAllFilesAccess(context);
        long now = System.currentTimeMillis();
        FakeMediaProvider.columns = new String[] {"_id", "_data", "title", "_size", "width", "height", "datetaken", "date_added"};
        FakeMediaProvider.type = "image/jpeg";
        FakeMediaProvider.rows = new String[][] {
                photo(camera, 51, "IMG_paris.jpg", now - 60_000, new double[] {48.8584, 2.2945}),
                photo(camera, 52, "IMG_plain.jpg", now - 30_000, null)};
        // Registers the fake provider under the "media" authority, which MediaStore queries go to.
        Robolectric.setupContentProvider(FakeMediaProvider.class, "media");
        File located = new File(camera, "IMG_paris.jpg");
        // Precondition: the location was really written, so a later null means the app removed it.
        assertNotNull(new ExifInterface(located.getAbsolutePath()).getLatLong());

        GarveVelMainActivity screen = Robolectric.buildActivity(GarveVelMainActivity.class).setup().get();
        // Waits up to 60 polls of 300 ms for the scan to finish and show the bottom bar.
        for (int i = 0; i < 60 && screen.bottomBar.getVisibility() != View.VISIBLE; i++) {
            idle(300);
        }
        assertEquals(View.VISIBLE, screen.bottomBar.getVisibility());
        // Only the photo with a location is listed: header, month row, one photo.
        RecyclerView list = screen.photoRecyclerView;
        assertEquals(3, list.getAdapter().getItemCount());
        // The plain photo without a location is not in the adapter's photo list.
        assertEquals(located.getAbsolutePath(), screen.adapter.photos.get(0).path);

        // The user ticks it, taps Remove and confirms.
        for (int i = 0; i < 20 && list.findViewHolderForAdapterPosition(2) == null; i++) {
            idle(300);
        }
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cb_select).performClick();
        idle(300);
        // Remove becomes usable only once a photo is ticked.
        assertTrue(screen.clearButton.isEnabled());
        screen.clearButton.performClick();
        idle(300);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Removing the location runs in the background, so the loop waits up to 80 polls for the
        // empty view.
        for (int i = 0; i < 80 && screen.emptyView.getVisibility() != View.VISIBLE; i++) {
            idle(300);
        }
        assertEquals(View.VISIBLE, screen.emptyView.getVisibility());
        assertEquals("Location info removed", ShadowToast.getTextOfLatestToast());
        // The photo is kept, without its location.
        assertTrue(located.isFile() && located.length() > 0);
        ExifInterface after = new ExifInterface(located.getAbsolutePath());
        // Both the parsed position and the raw latitude tag are gone, not just one of them.
        assertNull(after.getLatLong());
        assertNull(after.getAttribute(ExifInterface.TAG_GPS_LATITUDE));
    }

    @Test
    public void mapShowsWherePhotoWasTakenOnAGermanPhone() throws Exception {
        // The default locale is saved and restored in finally, so later tests do not run in
        // German.
        Locale locale = Locale.getDefault();
        // The phone is set to German, which writes decimals with a comma.
        Locale.setDefault(Locale.GERMANY);
        try {
            pauseFrames();
            // Resets the manager so that the photo list comes from this test's provider rows.
            GarveVelManager.instance = null;
            Context context = RuntimeEnvironment.getApplication();
            File camera = new File(sharedStorage(context), "DCIM/Camera");
            assertTrue(camera.mkdirs());
            grantAllFilesAccess(context);
            FakeMediaProvider.columns = new String[] {"_id", "_data", "title", "_size", "width", "height", "datetaken", "date_added"};
            FakeMediaProvider.type = "image/jpeg";
            FakeMediaProvider.rows = new String[][] {
                    photo(camera, 61, "IMG_tower.jpg", System.currentTimeMillis() - 60_000, new double[] {48.8584, 2.2945})};
            Robolectric.setupContentProvider(FakeMediaProvider.class, "media");

            GarveVelMainActivity screen = Robolectric.buildActivity(GarveVelMainActivity.class).setup().get();
            RecyclerView list = screen.photoRecyclerView;
            for (int i = 0; i < 60 && list.findViewHolderForAdapterPosition(2) == null; i++) {
                idle(300);
            }
            // The user opens the photo's location, then its map.
            list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_location).performClick();
            idle(300);
            // The location detail opens as a fragment found by this tag; its own location icon
            // leads to the map.
            Fragment sheet = screen.getSupportFragmentManager().findFragmentByTag("LocationDetailFragment");
            sheet.requireView().findViewById(R.id.iv_location).performClick();
            idle(300);
            Intent next = shadowOf(screen).getNextStartedActivity();
            GarveVelLocationActivity map = Robolectric.buildActivity(GarveVelLocationActivity.class, next).setup().get();
            // The engine has loaded the map page.
            ShadowWebView web = shadowOf(map.mWebView);
            // The WebView loads no page here, so the test calls the client's onPageFinished as the
            // load event.
            web.getWebViewClient().onPageFinished(map.mWebView, "file:///android_asset/photo_privacy/map.html");
            // Polls until the activity has evaluated a script in the WebView.
            for (int i = 0; i < 40 && web.getLastEvaluatedJavascript() == null; i++) {
                idle(300);
            }
            String script = web.getLastEvaluatedJavascript();
            assertNotNull(script);
            // The page gets the photo's place as two numbers.
            assertTrue(script.split(" .data:")[0], script.matches("showMap\\(48\\.858\\d+, 2\\.294\\d+, 'data:image/png;base64,.+'\\)"));
        } finally {
            Locale.setDefault(locale);
        }
    }
}
