/*
 * Deletes every leftover file listed under temp_path_set in the video_compress preferences and
 * then resets that set to empty.
 */
package videocompress;

import android.content.Context;
import android.content.SharedPreferences;

import fileutil.FileUtils;

import java.io.File;
import java.util.Collections;
import java.util.Set;

public final class TempFileCleaner implements Runnable {
    public final Context context;

    public TempFileCleaner(Context context) {
        this.context = context;
    }

    @Override public final void run() {
        Set<String> tempPaths = Collections.emptySet();
        Context context = this.context;
        SharedPreferences preferences = context.getSharedPreferences("video_compress", Context.MODE_PRIVATE);
        if (preferences != null) {
            // A missing key keeps the empty default, so nothing is deleted.
            tempPaths = preferences.getStringSet("temp_path_set", tempPaths);
        }
        if (tempPaths != null && !tempPaths.isEmpty()) {
            for (String str : tempPaths) {
                File file = new File(str);
                // Paths whose files are already gone are skipped; they are still dropped when the
                // set is cleared below.
                if (file.exists()) {
                    FileUtils.delete(file);
                }
            }
        }
        Set<String> emptySet = Collections.emptySet();
        SharedPreferences editPreferences = context.getSharedPreferences("video_compress", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = editPreferences == null ? null : editPreferences.edit();
        if (edit == null) {
            return;
        }
        edit.putStringSet("temp_path_set", emptySet);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        edit.apply();
    }
}
