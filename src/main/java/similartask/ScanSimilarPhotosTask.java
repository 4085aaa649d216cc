/*
 * Runs FindSimilarPhotosTask on this task's background thread and passes the groups it finds to
 * the listener on the main thread.
 */
package similartask;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import app.alvavel.task.FindSimilarPhotosTask;
import app.photo.group.PhotoGroup;

/** Finds the similar photo groups of the device and hands them to its listener. */
public final class ScanSimilarPhotosTask extends AsyncTask<Void, Void, List<PhotoGroup>> {
    @SuppressLint("StaticFieldLeak")
    public final Context context;
    public Listener listener;

    public ScanSimilarPhotosTask(Context context) {
        // The application context keeps the task from holding an Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    protected List<PhotoGroup> doInBackground(Void... params) {
        // The inner task runs synchronously here, on this AsyncTask's worker thread.
        ArrayList groups = new FindSimilarPhotosTask(context).runInBackground(new Void[0]).groups;
        // Null groups become an empty list, so the listener never receives null.
        return groups == null ? new ArrayList<PhotoGroup>() : groups;
    }

    @Override
    protected void onPostExecute(List<PhotoGroup> groups) {
        // With no listener set, the scan result is discarded.
        if (listener != null) {
            listener.onScanned(groups);
        }
    }

    public interface Listener {
        default void onScanned(List<PhotoGroup> groups) {
        }
    }
}
