/*
 * Deletes each File in the given set on a background thread and counts the deletes that succeed.
 * Listener calls on the main thread come before and after: one at the start with the set size, one
 * at the end with the count and the size.
 */
package tasks;

import android.os.AsyncTask;

import java.io.File;
import java.util.Collection;
import java.util.HashSet;

/** Deletes the given files (java.io.File objects) and reports how many were deleted. */
public class DeleteFilesTask extends AsyncTask<Void, Void, Integer> {

    /** Told when deleting starts and how many files were deleted. */
    public interface Listener {
        default void onDeleteStart(int total) {
        }

        default void onDeleteComplete(int deletedCount, int total) {
        }
    }

    public final HashSet files;
    public Listener listener;

    public DeleteFilesTask(HashSet files) {
        this.files = files;
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) {
            listener.onDeleteStart(files.size());
        }
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        int deleted = 0;
        // Entries that are not File objects are skipped and not counted, so deletedCount can be
        // below total even when no delete fails.
        for (Object item : (Collection<?>) files) {
            // Cancelling stops the loop between files, and AsyncTask then skips onPostExecute, so
            // onDeleteComplete is not called.
            if (isCancelled()) {
                break;
            }
            if (item instanceof File && ((File) item).delete()) {
                deleted++;
            }
        }
        return deleted;
    }

    @Override
    protected void onPostExecute(Integer deletedCount) {
        if (listener != null) {
            // The set size is read again here, so a set changed during the run changes the
            // reported total.
            listener.onDeleteComplete(deletedCount, files.size());
        }
    }
}
