/*
 * Handles taps on the developer screen's rows: only the row with id 1 acts, filling each folder in
 * the activity's six static directory lists with three test files on a background thread, then
 * showing a toast on the UI thread.
 */
package developer;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import listitem.DeveloperItem;
import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerDeveloperActivity;

/**
 * Rows of the WhatsApp cleaner developer screen. Row 1 ("Create Junks") makes three 10 MB test
 * files in each WhatsApp media and junk folder of the external storage, so the cleaner has
 * something to find.
 */
public final class DeveloperItemClickListener implements DeveloperItem.OnItemClickListener {
    public final WhatsAppCleanerDeveloperActivity activity;

    public DeveloperItemClickListener(WhatsAppCleanerDeveloperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, int id) {
        // The position argument is never read; every id except 1 is ignored.
        if (id != 1) {
            return;
        }
        // Taken on the tapping thread so the toast later has a context without going through the
        // activity's own.
        final Context context = activity.getApplicationContext();
        // The file work runs on a fresh thread so the tap returns at once; every tap starts
        // another thread.
        new Thread(() -> {
            List<String> dirs = new ArrayList<>();
            dirs.addAll(WhatsAppCleanerDeveloperActivity.imageDirs);
            dirs.addAll(WhatsAppCleanerDeveloperActivity.videoDirs);
            dirs.addAll(WhatsAppCleanerDeveloperActivity.voiceNoteDirs);
            dirs.addAll(WhatsAppCleanerDeveloperActivity.audioDirs);
            dirs.addAll(WhatsAppCleanerDeveloperActivity.documentDirs);
            dirs.addAll(WhatsAppCleanerDeveloperActivity.allJunkDirs);
            // The directory lists hold paths relative to the external storage root, resolved here.
            File root = Environment.getExternalStorageDirectory();
            for (String dir : dirs) {
                File folder = new File(root, dir);
                // A folder that is missing and cannot be created is skipped; existing folders are
                // used as they are.
                if (!folder.exists() && !folder.mkdirs()) {
                    continue;
                }
                // The names test_junk_0 to test_junk_2 are the same on every run, so repeated taps
                // target the same files in each folder.
                for (int i = 0; i < 3; i++) {
                    WhatsAppCleanerDeveloperActivity.createTestFile(new File(folder, "test_junk_" + i));
                }
            }
            // Toasts must be shown on the main thread, hence runOnUiThread; it appears even when
            // some folders were skipped.
            activity.runOnUiThread(() -> Toast.makeText(context, "Junks created", Toast.LENGTH_SHORT).show());
        }).start();
    }
}
