/*
 * Drives the junk cleaner's three screens under Robolectric. Each test writes zero-filled files of
 * exact sizes into the emulated shared storage and builds the prepare activity. It then takes the
 * intent that activity starts, builds the scan activity from it and waits until its clean button
 * is both shown and enabled. The first test follows the clean intent and checks the total, the ad
 * row, which files are deleted and the result text; the second only checks how a total under a
 * kilobyte is shown. Each screen is built from the intent the previous one started, taken from
 * that activity's shadow.
 */
package ora.lib.mireria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Apps.app;
import static testsupport.Apps.install;
import static testsupport.Screens.findText;
import static testsupport.Screens.idle;
import static testsupport.Screens.pauseFrames;
import static testsupport.Screens.shownText;
import static testsupport.Storage.grantAllFilesAccess;
import static testsupport.Storage.sharedStorage;

import android.app.Activity;
import android.app.AppOpsManager;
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
import ora.lib.mireria.ui.activity.CleanJunkActivity;
import ora.lib.mireria.ui.activity.PrepareScanJunkActivity;
import ora.lib.mireria.ui.activity.ScanJunkActivity;

/** The junk cleaner finds junk files in storage and, when the user taps clean, removes them. */
@RunWith(RobolectricTestRunner.class)
public class JunkCleanerScreenTest {

    /**
     * Creates any missing parent folders first, then writes size zero bytes, replacing an earlier
     * file of the same name. The file is returned so a caller can chain on it, as the
     * leftover-folder line does.
     */
    private static File write(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /**
     * Polls up to 60 times, calling idle(500) before each check, and returns null if no activity
     * was started. getNextStartedActivity takes the intent off the shadow's queue, so a second
     * call would not return the same intent.
     */
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 60 && next == null; i++) {
            idle(500);
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void scansAndCleansJunkFiles() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        File sdcard = sharedStorage(context);
        // The user grants "All files access" and usage access in the system settings.
        grantAllFilesAccess(context);
        // Usage access is an app op rather than a runtime permission, so it is set to allowed for
        // this app's uid and package through the shadow AppOpsManager.
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int uid = context.getApplicationInfo().uid;
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, uid, context.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        // The expected scan total is 16 KB: 4096 (crash.log) + 4096 (upload.tmp) + 3 × 2048 (the
        // leftover folder) + 2048 (the kept app's ad file) = 16384 bytes. notes.txt is not counted
        // and must survive the clean.
        File log = write(new File(sdcard, "crash.log"), 4096);
        File tmp = write(new File(sdcard, "Download/upload.tmp"), 4096);
        File keep = write(new File(sdcard, "Documents/notes.txt"), 4096);
        // The leftover folder of an uninstalled app, with a cache and an ad folder: its files count once.
        write(new File(sdcard, "Android/data/com.example.gone/cache/c.bin"), 2048);
        write(new File(sdcard, "Android/data/com.example.gone/files/ads/a.bin"), 2048);
        // Two getParentFile calls climb from files/d.bin to the com.example.gone folder itself, so
        // checking that it is gone proves the whole leftover folder was removed.
        File leftover = write(new File(sdcard, "Android/data/com.example.gone/files/d.bin"), 2048).getParentFile().getParentFile();
        // An installed app's ad folder counts under ad files.
        install(context, app("com.example.kept", "Kept"), false);
        File ads = write(new File(sdcard, "Android/data/com.example.kept/files/ads/b.bin"), 2048);

        PrepareScanJunkActivity prepare = Robolectric.buildActivity(PrepareScanJunkActivity.class).setup().get();
        Intent scanIntent = nextStarted(prepare);
        assertNotNull(scanIntent);
        assertEquals(ScanJunkActivity.class.getName(), scanIntent.getComponent().getClassName());
        ScanJunkActivity scan = Robolectric.buildActivity(ScanJunkActivity.class, scanIntent).setup().get();
        View clean = scan.findViewById(R.id.btn_clean);
        // Waits up to 60 idle rounds of 500 ms for the scan to finish, which shows as the clean
        // button being both visible and enabled.
        for (int i = 0; i < 60 && !(clean.isShown() && clean.isEnabled()); i++) {
            idle(500);
        }
        assertTrue(clean.isShown() && clean.isEnabled());
        assertEquals("Remove 16 KB", ((TextView) clean).getText().toString());
        // The ad files row counts only the installed app's ad folder.
        View adRow = (View) shownText(scan.getWindow().getDecorView(), "Ad files").getParent().getParent();
        assertNotNull(findText(adRow, "2 KB"));
        clean.performClick();
        Intent cleanIntent = nextStarted(scan);
        assertNotNull(cleanIntent);
        assertEquals(CleanJunkActivity.class.getName(), cleanIntent.getComponent().getClassName());
        View screen = Robolectric.buildActivity(CleanJunkActivity.class, cleanIntent).setup().get().getWindow().getDecorView();
        // The clean runs with its animation, then the result page shows what was removed.
        for (int i = 0; i < 60 && shownText(screen, "Junk Cleaner") == null; i++) {
            idle(500);
        }
        assertFalse(log.exists() || tmp.exists() || leftover.exists() || ads.exists());
        assertTrue(keep.exists());
        assertNotNull(shownText(screen, "16 KB of cache removed"));
    }

    @Test
    public void showsSmallJunkInBytes() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        grantAllFilesAccess(context);
        write(new File(sharedStorage(context), "crash.log"), 500);

        Intent scanIntent = nextStarted(Robolectric.buildActivity(PrepareScanJunkActivity.class).setup().get());
        ScanJunkActivity scan = Robolectric.buildActivity(ScanJunkActivity.class, scanIntent).setup().get();
        View clean = scan.findViewById(R.id.btn_clean);
        for (int i = 0; i < 60 && !(clean.isShown() && clean.isEnabled()); i++) {
            idle(500);
        }
        // The header shows a 500-byte junk file as 500 B, not 500 KB.
        assertEquals("500 B", scan.sizeText.getText() + " " + scan.sizeUnitText.getText());
    }
}
