/*
 * Fills three separate recycle bins (similar photos, WhatsApp files, screenshots) through the code
 * paths that move files into them. It then ages one entry in each bin's table by eight days and
 * runs each bin's cleanup job service directly on the test thread. Singletons are reset before the
 * test, so each bin's database holder is built anew. The checks walk the three bins through
 * parallel arrays indexed 0 to 2. In each bin the aged entry's file and row must be gone, while
 * the fresh entry's file and row must remain.
 */
package ora.lib.alvavel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.Storage.sharedStorage;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import app.alvavel.engine.BannerAdView;
import app.alvavel.task.AlvaVelCleanTask;
import app.bridge.BackgroundTaskRunnable2;
import app.photo.group.MediaItem;
import app.recyclebin.RecycleBinDatabaseHelper;
import business.FileRecycleBinManager;
import cleaner.RecycleBinPaths;
import cleantask.MoveJunkToRecycleBinTask;
import junkmodel.JunkFileGroup;
import ora.lib.alvavel.service.CleanPhotoRecycleBinJobIntentService;
import ora.lib.calvovia.model.Screenshot;
import ora.lib.calvovia.service.CleanScreenshotRecycleBinJobIntentService;
import ora.lib.calvovia.ui.presenter.ScreenshotMainPresenter;
import ora.lib.whatsappcleaner.model.FileInfo;
import ora.lib.whatsappcleaner.ui.service.CleanFileRecycleBinJobIntentService;
import screenshotcontroller.AdTrackingProvider;
import util.FileSizeFormatter;

/**
 * The daily recycle bin jobs (similar photos, WhatsApp files, screenshots): an entry deleted more
 * than seven days ago is deleted for good, a newer one stays.
 */
@RunWith(RobolectricTestRunner.class)
public class RecycleBinCleanJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Creates the parent directories and writes 100 zero bytes, so the file exists with content
     * for the clean tasks to move.
     */
    private static File write(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[100]);
        }
        return file;
    }

    /** Sets the entry's deleted time eight days back; returns its bin file name. */
    private static String age(SQLiteDatabase db, String table, File source) {
        ContentValues values = new ContentValues();
        // 8 * 86,400,000 ms is 691,200,000 ms, eight days, one day past the seven-day limit the
        // jobs apply.
        values.put("deleted_time", System.currentTimeMillis() - 8 * 86400000L);
        // Matches on the original absolute path, so only that one file's row is aged.
        db.update(table, values, "source_path = ?", new String[] {source.getAbsolutePath()});
        return uuid(db, table, source);
    }

    /**
     * Returns the uuid column of the row for this source path, or null when no row exists. The
     * test uses the uuid as the file's name in the bin directory, and null as proof that the row
     * was dropped; the cursor is closed by try-with-resources.
     */
    private static String uuid(SQLiteDatabase db, String table, File source) {
        try (Cursor cursor = db.query(table, new String[] {"uuid"}, "source_path = ?",
                new String[] {source.getAbsolutePath()}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /**
     * Clears a static field named instance by reflection; getDeclaredField throws
     * NoSuchFieldException if the class has no such field.
     */
    private static void reset(Class<?> cls) throws Exception {
        Field instance = cls.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Runs before each test, so the getInstance calls below build new singletons instead of
     * reusing ones left by an earlier test.
     */
    @Before
    public void resetSingletons() throws Exception {
        reset(RecycleBinDatabaseHelper.class);
        reset(FileRecycleBinManager.Database.class);
        reset(AdTrackingProvider.class);
    }

    @Test
    public void oldEntriesAreDeletedForGood() throws Exception {
        File sdcard = sharedStorage(context);

        // Into the similar photos bin, as its clean task moves them.
        File oldPhoto = write(new File(sdcard, "DCIM/Camera/old.jpg"));
        File newPhoto = write(new File(sdcard, "DCIM/Camera/new.jpg"));
        // runInBackground is called directly, so the move finishes on this thread. The task gets
        // no groups and both photos selected, and moves both into the photo bin.
        new AlvaVelCleanTask(context, new ArrayList<>(),
                new HashSet<>(Arrays.asList(new MediaItem(oldPhoto), new MediaItem(newPhoto)))).runInBackground(new Void[0]);
        // Into the WhatsApp files bin.
        File oldFile = write(new File(sdcard, "WhatsApp/Media/WhatsApp Images/old.jpg"));
        File newFile = write(new File(sdcard, "WhatsApp/Media/WhatsApp Images/new.jpg"));
        FileInfo oldInfo = new FileInfo(oldFile.getPath(), oldFile.getName(), 100, 0, 1);
        FileInfo newInfo = new FileInfo(newFile.getPath(), newFile.getName(), 100, 0, 1);
        // Both files form one group named Images and both are selected, so the task moves both
        // into the file bin.
        new MoveJunkToRecycleBinTask(context, Arrays.asList(new JunkFileGroup("Images", Arrays.asList(oldInfo, newInfo))),
                new HashSet<>(Arrays.asList(oldInfo, newInfo))).runInBackground(new Void[0]);
        // Into the screenshots bin.
        File oldShot = write(new File(sdcard, "Pictures/Screenshots/old.png"));
        File newShot = write(new File(sdcard, "Pictures/Screenshots/new.png"));
        // The presenter gets the screenshot provider as its model; the runnable is run directly on
        // this thread with both screenshots.
        ScreenshotMainPresenter screenshots = new ScreenshotMainPresenter();
        screenshots.model = AdTrackingProvider.getInstance(context);
        new BackgroundTaskRunnable2(2, screenshots, new ArrayList<>(Arrays.asList(
                new Screenshot(1, oldShot.getAbsolutePath(), oldShot.getName(), 100, 8, 8, 0),
                new Screenshot(2, newShot.getAbsolutePath(), newShot.getName(), 100, 8, 8, 0)))).run();
        // One check covers all three old sources: each must have left its original place.
        assertFalse(oldPhoto.exists() || oldFile.exists() || oldShot.exists());

        // Each bin's database is reached through the helper objects the app code holds, so the
        // rows aged here are the ones the jobs read.
        SQLiteDatabase photoDb = new BannerAdView(context).dao.helper.getWritableDatabase();
        SQLiteDatabase fileDb = new FileRecycleBinManager(context).databaseHolder.helper.getWritableDatabase();
        SQLiteDatabase shotDb = AdTrackingProvider.getInstance(context).databaseHolder.helper.getWritableDatabase();
        // Ages only the old entry of each bin, and records both uuids before the jobs run, because
        // the jobs may delete the old rows and their uuids could not be read afterwards.
        String[] old = {age(photoDb, "photo_recycle_bin", oldPhoto), age(fileDb, "file_recycle_bin", oldFile),
                age(shotDb, "screenshot_recycle_bin", oldShot)};
        String[] fresh = {uuid(photoDb, "photo_recycle_bin", newPhoto), uuid(fileDb, "file_recycle_bin", newFile),
                uuid(shotDb, "screenshot_recycle_bin", newShot)};
        // Photos and screenshots share the FileSizeFormatter bin directory; WhatsApp files use the
        // RecycleBinPaths one. Index 0 is photos, 1 WhatsApp files, 2 screenshots.
        File[] dirs = {FileSizeFormatter.getRecycleBinDirectory(context), RecycleBinPaths.getRecycleBinDir(context),
                FileSizeFormatter.getRecycleBinDirectory(context)};
        for (int i = 0; i < 3; i++) {
            assertTrue("in bin " + i, new File(dirs[i], old[i]).isFile() && new File(dirs[i], fresh[i]).isFile());
        }

        // As the system runs the jobs that the main screen schedules.
        Intent intent = new Intent();
        // onHandleWork is called directly with an empty intent instead of being enqueued, so each
        // job finishes before the checks.
        Robolectric.buildService(CleanPhotoRecycleBinJobIntentService.class).create().get().onHandleWork(intent);
        Robolectric.buildService(CleanFileRecycleBinJobIntentService.class).create().get().onHandleWork(intent);
        Robolectric.buildService(CleanScreenshotRecycleBinJobIntentService.class).create().get().onHandleWork(intent);

        String[] tables = {"photo_recycle_bin", "file_recycle_bin", "screenshot_recycle_bin"};
        SQLiteDatabase[] dbs = {photoDb, fileDb, shotDb};
        File[] newSources = {newPhoto, newFile, newShot};
        File[] oldSources = {oldPhoto, oldFile, oldShot};
        for (int i = 0; i < 3; i++) {
            assertFalse("old file deleted, bin " + i, new File(dirs[i], old[i]).exists());
            assertTrue("old entry dropped, bin " + i, uuid(dbs[i], tables[i], oldSources[i]) == null);
            assertTrue("new file stays, bin " + i, new File(dirs[i], fresh[i]).isFile());
            // Comparing with the recorded uuid confirms that the same row survived, not just any
            // row for that path.
            assertTrue("new entry stays, bin " + i, fresh[i].equals(uuid(dbs[i], tables[i], newSources[i])));
        }
    }
}
