/*
 * Walks the external storage root recursively on a background thread, collecting files whose
 * length reaches the threshold. It then sorts them largest first and trims the list to maxCount,
 * and listener calls on the main thread come before and after the scan.
 */
package tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Walks the external storage for files of at least minSizeInMB MB and keeps the biggest maxCount
 * of them, biggest first. Hidden folders and the Android folder (apps' private data) are skipped.
 */
public class ScanBigFilesTask extends AsyncTask<Void, Void, List<File>> {

    /** Told when the scan starts and what it found. */
    public interface Listener {
        default void onScanStart() {
        }

        default void onScanComplete(List<File> bigFiles) {
        }
    }

    public final Context context;
    public final long minSizeInBytes;
    public final int maxCount;
    public Listener listener;

    public ScanBigFilesTask(Context context, int minSizeInMB, int maxCount) {
        this.context = context.getApplicationContext();
        // Multiplying in long avoids int overflow: 2048 MB is 2048 * 1048576 = 2147483648 bytes,
        // one past Integer.MAX_VALUE.
        this.minSizeInBytes = minSizeInMB * 1024L * 1024L;
        this.maxCount = maxCount;
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) {
            listener.onScanStart();
        }
    }

    @Override
    protected List<File> doInBackground(Void... voids) {
        ArrayList<File> found = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), found);
        // The comparator compares b before a, so larger files come first, and files of equal size
        // keep their walk order because the sort is stable.
        Collections.sort(found, (a, b) -> Long.compare(b.length(), a.length()));
        // A maxCount of zero or less means no limit; with 50 files found and maxCount 20, the
        // first 20 are copied into a new list.
        if (maxCount > 0 && found.size() > maxCount) {
            return new ArrayList<>(found.subList(0, maxCount));
        }
        return found;
    }

    private void collect(File dir, List<File> found) {
        // The cancel check runs for each folder entered, so a cancel stops the walk from going
        // deeper.
        if (isCancelled() || dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        // listFiles returns null for paths that cannot be listed, which quietly ends this branch.
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Folders and files alike are skipped when their name starts with a dot.
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                // Any folder named exactly Android is skipped at every depth, not only at the
                // root.
                if (!"Android".equals(child.getName())) {
                    collect(child, found);
                }
            } else if (child.length() >= minSizeInBytes) {
                found.add(child);
            }
        }
    }

    @Override
    protected void onPostExecute(List<File> bigFiles) {
        if (listener != null) {
            listener.onScanComplete(bigFiles);
        }
    }
}
