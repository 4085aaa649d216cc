/*
 * Exercises the WhatsApp cleaner screen against real files written under the WhatsApp folder on
 * shared storage. Both tests build the screen and then poll the main looper until the junk list
 * shows the expected button or total size. findVisible searches the list for a view that is
 * actually on screen. The first test cleans and checks which files remain. The second test checks
 * the image previews before and after one image is removed, using a restart so the screen scans
 * again. A @Before hook clears the scanner's static instance, so each test's scan starts from a
 * fresh singleton.
 */
package ora.lib.whatsappcleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static testsupport.Screens.idle;
import static testsupport.Screens.showsText;
import static testsupport.Screens.pauseFrames;
import static testsupport.Storage.grantAllFilesAccess;
import static testsupport.Storage.sharedStorage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import antivirus.security.clean.master.battery.ora.R;
import business.JunkFileScanner;
import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerMainActivity;
import ora.lib.whatsappcleaner.ui.view.ImageFrameLayout;
import util.FileSizeFormatter;

/** The WhatsApp cleaner finds the junk files in the WhatsApp folders and cleans them, keeping the media. */
@RunWith(RobolectricTestRunner.class)
public class WhatsAppCleanerScreenTest {

    private static void write(File file, int size) throws Exception {
        // The check passes when the parent folder already exists or was just created; otherwise
        // the test fails before writing.
        assertTrue(file.getParentFile().isDirectory() || file.getParentFile().mkdirs());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }

    /**
     * Depth-first search that returns null as soon as a view is not VISIBLE. This skips the whole
     * hidden subtree, since its children cannot be on screen. The first match in child order wins.
     */
    private static View findVisible(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findVisible(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The scanner singleton may hold the Application of an earlier test. */
    @Before
    public void resetScanner() throws Exception {
        Field instance = JunkFileScanner.class.getDeclaredField("instance");
        // setAccessible lets the static field be written whatever its access modifier; null is
        // written because a static field has no owning object.
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void findsAndCleansWhatsAppJunk() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        File sdcard = sharedStorage(context);
        grantAllFilesAccess(context);
        // One file in the hidden .Shared folder and one image under Media, so the test can tell
        // junk from media.
        File junk = new File(sdcard, "WhatsApp/.Shared/shared_1.tmp");
        File image = new File(sdcard, "WhatsApp/Media/WhatsApp Images/IMG-20240101-WA0001.jpg");
        write(junk, 4096);
        write(image, 8192);

        WhatsAppCleanerMainActivity screen = Robolectric.buildActivity(WhatsAppCleanerMainActivity.class).setup().get();
        View list = screen.findViewById(R.id.rv_junk);
        // Polls for up to 60 rounds of 500 ms until the Clean button is visible inside the list,
        // which happens after the scan finishes.
        for (int i = 0; i < 60 && findVisible(list, R.id.btn_clean) == null; i++) {
            idle(500);
        }
        View clean = findVisible(list, R.id.btn_clean);
        assertNotNull(clean);
        assertTrue(junk.exists());

        clean.performClick();
        // Cleaning runs asynchronously, so the test waits for up to 50 rounds of 200 ms for the
        // junk file to disappear.
        for (int i = 0; i < 50 && junk.exists(); i++) {
            idle(200);
        }
        assertFalse(junk.exists());
        // The image must survive the clean.
        assertTrue(image.exists());
    }

    @Test
    public void imagePreviewsFollowTheImagesLeft() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        File sdcard = sharedStorage(context);
        grantAllFilesAccess(context);
        File[] images = new File[5];
        for (int i = 0; i < images.length; i++) {
            images[i] = new File(sdcard, "WhatsApp/Media/WhatsApp Images/IMG-20240101-WA000" + i + ".jpg");
            write(images[i], 8192);
        }

        // Five images: the fourth preview is masked and counts the one more that is not shown.
        ActivityController<WhatsAppCleanerMainActivity> controller = Robolectric.buildActivity(WhatsAppCleanerMainActivity.class).setup();
        WhatsAppCleanerMainActivity screen = controller.get();
        View list = screen.findViewById(R.id.rv_junk);
        // The total of 5 x 8192 = 40960 bytes, formatted, appearing in the list is the sign that
        // the scan has counted all five images.
        for (int i = 0; i < 60 && !showsText(list, FileSizeFormatter.formatSize(1, 5 * 8192L)); i++) {
            idle(500);
        }
        ImageFrameLayout fourth = (ImageFrameLayout) findVisible(list, R.id.fl_image4);
        assertNotNull(fourth);
        assertEquals(View.VISIBLE, fourth.maskView.getVisibility());
        // Five images across four preview slots leave 5 - 4 = 1 image unshown, which is the count
        // passed to size_plus.
        assertEquals(context.getString(R.string.size_plus, 1), fourth.sizeText.getText().toString());

        // One image is deleted; back on the screen, four are left and all four show unmasked.
        assertTrue(images[4].delete());
        // Going through stop, restart and resume makes the screen scan again after the deletion.
        controller.pause().stop().restart().start().resume();
        // Waits until the total drops to 4 x 8192 = 32768 bytes. The extra idle after that lets
        // the previews bind to the new list before the mask is checked.
        for (int i = 0; i < 60 && !showsText(list, FileSizeFormatter.formatSize(1, 4 * 8192L)); i++) {
            idle(500);
        }
        idle(500);
        fourth = (ImageFrameLayout) findVisible(list, R.id.fl_image4);
        assertNotNull(fourth);
        assertEquals(View.GONE, fourth.maskView.getVisibility());
        assertEquals(View.GONE, fourth.sizeText.getVisibility());
    }
}
