/*
 * Runs the screenshot cleaner end to end under Robolectric. Two real PNG files are written to
 * shared storage and served as media rows by FakeMediaProvider. The main screen is polled until
 * its day group appears, the newer screenshot is ticked and cleaned through the confirm dialog,
 * and the recycle bin screen is built from the intent the main screen recorded. After the restore,
 * the bin's result code is handed back to the main screen, which must list all four rows again.
 * Each wait is a bounded loop of idle(300) rounds that ends early once its condition holds.
 */
package ora.lib.calvovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.idle;
import static testsupport.Screens.pauseFrames;
import static testsupport.Screens.shownText;
import static testsupport.Storage.grantAllFilesAccess;
import static testsupport.Storage.sharedStorage;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import antivirus.security.clean.master.battery.ora.R;
import ora.lib.calvovia.ui.activity.ScreenshotMainActivity;
import ora.lib.calvovia.ui.activity.ScreenshotRecycleBinActivity;
import screenshotcontroller.AdTrackingProvider;
import testsupport.FakeMediaProvider;

/** Screenshot cleaner: screenshots listed by day, one moved to the recycle bin, then restored from the bin and listed again. */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotCleanerScreenTest {

    @Before
    public void resetStore() throws Exception {
        // The store keeps the Application of an earlier test.
        Field instance = AdTrackingProvider.class.getDeclaredField("instance");
        // getDeclaredField returns the field whatever its access level, and setAccessible lets the
        // reflective write go through even if the field is private.
        instance.setAccessible(true);
        // The null target works because the field is static, so no instance held from an earlier
        // test's Application survives into this one.
        instance.set(null, null);
    }

    /**
     * Returns one media row whose entries follow the order of FakeMediaProvider.columns: id,
     * absolute path, display name, byte size, width 48, height 96, datetaken in milliseconds, and
     * date_added in seconds.
     */
    private static String[] screenshot(File dir, long id, String name, long takenMillis) throws Exception {
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(48, 96, Bitmap.Config.ARGB_8888);
        // The red value comes from the id, so files written with different ids get different pixel
        // colours.
        bitmap.eraseColor(Color.rgb((int) id * 20, 90, 160));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // file.length() is read only after the try-with-resources block has closed the stream, so
        // it is the full PNG size. date_added truncates to whole seconds, for example 1,234,567 ms
        // becomes "1234".
        return new String[] {String.valueOf(id), file.getAbsolutePath(), name, String.valueOf(file.length()), "48", "96",
                String.valueOf(takenMillis), String.valueOf(takenMillis / 1000)};
    }

    @Test
    public void movesScreenshotToBinAndRestoresIt() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        File sdcard = sharedStorage(context);
        File screenshots = new File(sdcard, "Pictures/Screenshots");
        // mkdirs returns false if the folder already exists, so this also checks that the test
        // starts with fresh storage.
        assertTrue(screenshots.mkdirs());
        grantAllFilesAccess(context);
        // Two screenshots taken this morning, the newer one listed first.
        Calendar morning = Calendar.getInstance();
        // Only the hour and minute are set, so the date stays today and both screenshots share one
        // day group.
        morning.set(Calendar.HOUR_OF_DAY, 9);
        morning.set(Calendar.MINUTE, 0);
        long older = morning.getTimeInMillis();
        // 3,600,000 ms is one hour, so newer is 10:00 on the same day as older at 09:00.
        long newer = older + 3_600_000L;
        // These column names must stay in the same order as the array built by screenshot(),
        // because rows are matched to columns by position.
        FakeMediaProvider.columns = new String[] {"_id", "_data", "_display_name", "_size", "width", "height", "datetaken", "date_added"};
        FakeMediaProvider.type = "image/png";
        // Row 42 (newer) is given before row 41, matching the order the list is expected to show.
        FakeMediaProvider.rows = new String[][] {screenshot(screenshots, 42, "Screenshot_new.png", newer),
                screenshot(screenshots, 41, "Screenshot_old.png", older)};
        // Registers the fake under the "media" authority, the one MediaStore queries use, so the
        // screen's queries reach these rows.
        Robolectric.setupContentProvider(FakeMediaProvider.class, "media");
        File newFile = new File(screenshots, "Screenshot_new.png");
        File oldFile = new File(screenshots, "Screenshot_old.png");

        ScreenshotMainActivity screen = Robolectric.buildActivity(ScreenshotMainActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_screenshots);
        // The medium date of the older timestamp is the day header text the loop below waits for.
        String day = DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(older));
        for (int i = 0; i < 60 && shownText(list, day) == null; i++) {
            idle(300);
        }
        // One day group with both screenshots (header row, day row, two cells).
        assertTrue(shownText(list, day) != null);
        assertEquals(4, list.getAdapter().getItemCount());

        // The user ticks the first screenshot and cleans it.
        ViewGroup cell = (ViewGroup) list.findViewHolderForAdapterPosition(2).itemView;
        // Adapter position 2 follows the header row (0) and the day row (1), so this is the first
        // cell, Screenshot_new.png. Its third child is the tick control.
        cell.getChildAt(2).performClick();
        idle(300);
        // The clean button must already be enabled once one screenshot is ticked.
        assertTrue(screen.cleanButton.isEnabled());
        screen.cleanButton.performClick();
        idle(300);
        // The confirm dialog is looked up by its fragment tag, and its positive button starts the
        // clean.
        DialogFragment confirm = (DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("ConfirmCleanDialogFragment");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Three rows means the header, the day row and the one remaining cell.
        for (int i = 0; i < 60 && (newFile.exists() || list.getAdapter().getItemCount() != 3); i++) {
            idle(300);
        }
        assertFalse(newFile.exists());
        // Only the ticked screenshot was moved, so the older file must stay in place.
        assertTrue(oldFile.exists());
        assertEquals(3, list.getAdapter().getItemCount());

        // The recycle bin, opened from the title bar, holds it; the user restores it.
        ArrayList<View> binButtons = new ArrayList<>();
        // The title bar button is found by its content description, not by visible text.
        screen.getWindow().getDecorView().findViewsWithText(binButtons, "Recycle bin", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        binButtons.get(0).performClick();
        // Robolectric only records the started activity, so the bin screen is built by hand from
        // the same intent.
        Intent binIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ScreenshotRecycleBinActivity.class.getName(), binIntent.getComponent().getClassName());
        ScreenshotRecycleBinActivity bin = Robolectric.buildActivity(ScreenshotRecycleBinActivity.class, binIntent).setup().get();
        RecyclerView binList = bin.findViewById(R.id.rv_recycled_screenshots);
        // The loop waits until position 1, the first cell after the day row, has been laid out.
        for (int i = 0; i < 60 && binList.findViewHolderForAdapterPosition(1) == null; i++) {
            idle(300);
        }
        // Two rows: the day row and the one binned screenshot.
        assertEquals(2, binList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, bin.mainView.getVisibility());
        // Its day row, then its cell; the user ticks the cell's box.
        ((ViewGroup) binList.findViewHolderForAdapterPosition(1).itemView).getChildAt(1).performClick();
        idle(300);
        // The tick must register as exactly one selected item before the restore.
        assertEquals(1, bin.adapter.getSelectedItems().size());
        bin.restoreButton.performClick();
        // The restore has finished only when the file is back at its original path and the bin
        // shows its empty view.
        for (int i = 0; i < 60 && !(newFile.exists() && bin.emptyView.getVisibility() == View.VISIBLE); i++) {
            idle(300);
        }
        assertTrue(newFile.exists());
        assertEquals(View.VISIBLE, bin.emptyView.getVisibility());

        // Back on the list, the restored screenshot is listed again.
        bin.finish();
        // Robolectric records the bin's result code, and this delivers it to the main screen as an
        // activity result for binIntent, with no data, so the main screen can reload.
        shadowOf(screen).receiveResult(binIntent, shadowOf(bin).getResultCode(), null);
        // Four rows again means the header, the day row and both cells.
        for (int i = 0; i < 60 && list.getAdapter().getItemCount() != 4; i++) {
            idle(300);
        }
        assertEquals(4, list.getAdapter().getItemCount());
    }
}
