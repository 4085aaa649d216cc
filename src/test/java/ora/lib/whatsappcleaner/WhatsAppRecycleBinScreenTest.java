/*
 * Moves two WhatsApp images into the recycle bin through the cleaner's own move task, then drives
 * the bin screen. The test previews one file, restores it and deletes the other for good. The cell
 * helper finds a file's grid cell by its name text. The test polls until the grid, the restore and
 * the delete have caught up. After each step it checks the files on disk, the list of recycled
 * files and the bin folder. A @Before hook clears the bin database's static instance, so the
 * records from one test cannot be seen in the next.
 */
package ora.lib.whatsappcleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;

import adapter.RecycledFilesAdapter;
import antivirus.security.clean.master.battery.ora.R;
import business.FileRecycleBinManager;
import cleantask.MoveJunkToRecycleBinTask;
import junkmodel.JunkFileGroup;
import ora.lib.whatsappcleaner.model.FileInfo;
import ora.lib.whatsappcleaner.ui.activity.FileRecycleBinActivity;
import ora.lib.whatsappcleaner.ui.activity.RecycledFilePreviewActivity;
import util.FileSizeFormatter;

/** WhatsApp cleaner's recycle bin: a cleaned file is previewed and restored, another deleted for good. */
@RunWith(RobolectricTestRunner.class)
public class WhatsAppRecycleBinScreenTest {

    private static FileInfo write(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        // Builds the file's FileInfo after writing, so it carries the real last-modified time and
        // the given size.
        return new FileInfo(file.getPath(), file.getName(), size, file.lastModified(), 1);
    }

    /** The file's cell in the bin grid, or null while not laid out. */
    private static RecycledFilesAdapter.FileViewHolder cell(FileRecycleBinActivity bin, String name) {
        RecyclerView list = bin.recyclerView;
        // The adapter may still be null before the first load, and
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so a
        // null result only means "not visible yet".
        for (int p = 0; bin.adapter != null && p < bin.adapter.getItemCount(); p++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(p);
            if (holder instanceof RecycledFilesAdapter.FileViewHolder
                    && name.equals(((RecycledFilesAdapter.FileViewHolder) holder).nameView.getText().toString())) {
                return (RecycledFilesAdapter.FileViewHolder) holder;
            }
        }
        return null;
    }

    @Before
    public void resetBinDatabase() throws Exception {
        Field instance = FileRecycleBinManager.Database.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void previewsRestoresAndDeletesFiles() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        File sdcard = sharedStorage(context);
        grantAllFilesAccess(context);
        File images = new File(sdcard, "WhatsApp/Media/WhatsApp Images");
        File kept = new File(images, "IMG-20240101-WA0001.jpg");
        File dropped = new File(images, "IMG-20240101-WA0002.jpg");
        FileInfo keptInfo = write(kept, 3000);
        FileInfo droppedInfo = write(dropped, 5000);
        // The WhatsApp cleaner moves the two files into its recycle bin.
        JunkFileGroup group = new JunkFileGroup("Images", Arrays.asList(keptInfo, droppedInfo));
        // runInBackground is called directly on the test thread, so the move has finished when it
        // returns. Both files are passed as selected, so both leave their folder.
        new MoveJunkToRecycleBinTask(context, Arrays.asList(group), new HashSet<>(Arrays.asList(keptInfo, droppedInfo)))
                .runInBackground(new Void[0]);
        assertFalse(kept.exists());
        assertFalse(dropped.exists());

        FileRecycleBinActivity bin = Robolectric.buildActivity(FileRecycleBinActivity.class).setup().get();
        // Polls for up to 30 rounds of 300 ms until both names have a cell in the grid.
        for (int i = 0; i < 30 && (cell(bin, kept.getName()) == null || cell(bin, dropped.getName()) == null); i++) {
            idle(300);
        }
        assertNotNull(cell(bin, kept.getName()));
        assertNotNull(cell(bin, dropped.getName()));
        assertEquals(View.GONE, bin.emptyView.getVisibility());

        // A tap on the picture previews the file, with its size.
        cell(bin, kept.getName()).imageView.performClick();
        // Tapping the picture does not open the preview directly; it records a started intent,
        // which is then used to build the preview screen.
        Intent preview = shadowOf(bin).getNextStartedActivity();
        assertEquals(RecycledFilePreviewActivity.class.getName(), preview.getComponent().getClassName());
        RecycledFilePreviewActivity previewScreen = Robolectric.buildActivity(RecycledFilePreviewActivity.class, preview).setup().get();
        assertEquals(FileSizeFormatter.format(1, 3000),
                ((TextView) previewScreen.findViewById(R.id.tv_size)).getText().toString());

        // Tick it and restore it.
        cell(bin, kept.getName()).selectView.performClick();
        idle(300);
        // The Restore button is expected to become enabled only after a file is ticked.
        assertTrue(bin.restoreButton.isEnabled());
        bin.restoreButton.performClick();
        // Waits until the file is back on disk and its cell has left the grid, because both
        // effects arrive asynchronously.
        for (int i = 0; i < 30 && (!kept.exists() || cell(bin, kept.getName()) != null); i++) {
            idle(300);
        }
        assertTrue("restored to its place", kept.isFile() && kept.length() == 3000);
        // A fresh manager reads the bin's records, which should now hold only the file that was
        // not restored.
        assertEquals(1, new FileRecycleBinManager(context).getRecycledFiles().size());

        // Tick the other and delete it for good.
        RecycledFilesAdapter.FileViewHolder other = null;
        // The cell is looked up again because the grid changed after the restore, and an old
        // holder may no longer show this file.
        for (int i = 0; i < 30 && other == null; i++) {
            idle(300);
            other = cell(bin, dropped.getName());
        }
        other.selectView.performClick();
        idle(300);
        bin.deleteButton.performClick();
        idle(300);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 30 && bin.emptyView.getVisibility() != View.VISIBLE; i++) {
            idle(300);
        }
        assertEquals(View.VISIBLE, bin.emptyView.getVisibility());
        assertTrue(new FileRecycleBinManager(context).getRecycledFiles().isEmpty());
        assertFalse("not restored", dropped.exists());
        // Deleting for good must also empty the bin's folder on disk, not just its records.
        assertEquals(0, cleaner.RecycleBinPaths.getRecycleBinDir(context).listFiles().length);
    }
}
