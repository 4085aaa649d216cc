package app.filescan.task;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.async.AsyncTaskBase;
import app.filescan.FileScanner;
import app.filescan.ScanListener;

/**
 * Finds the empty folders of the shared storage on a background thread. Progress is the number of
 * empty folders found so far; the result is the list of them (nested ones before their parents).
 * Its {@link #listener} is told of the start, the progress and the result on the main thread.
 */
public class ScanProgressListener extends AsyncTaskBase<Void, Integer, List> {
    private static final String TAG = "ScanProgressListener";

    public final Context appContext;
    public Listener listener;

    public ScanProgressListener(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /** Lets the scanner, which runs inside this task, publish progress through it. */
    public static void publishProgress(ScanProgressListener task, Integer[] values) {
        task.publishProgress(values);
    }

    @Override
    public void onPreRun() {
        Listener l = listener;
        if (l != null) {
            l.onScanStart();
        }
    }

    @Override
    public List runInBackground(Void... params) {
        ArrayList results = new ArrayList();
        File root = Environment.getExternalStorageDirectory();
        if (root == null || !root.isDirectory()) {
            Log.w(TAG, "No shared storage to scan");
            return results;
        }
        // The storage root itself is never reported, only the folders below it.
        File[] children = root.listFiles();
        if (children != null) {
            FileScanner scanner = new FileScanner(appContext);
            ScanTaskRef ref = new ScanTaskRef(this);
            for (File child : children) {
                if (isCancelled()) {
                    break;
                }
                // The storage's Android folder is scanned only when the setting asks for it, as inside scanDirectory.
                if (child.isDirectory() && (scanner.needScanAndroidFolder || !child.getName().equalsIgnoreCase("android"))) {
                    scanner.scanDirectory(child, results, ref);
                }
            }
        }
        return results;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        Listener l = listener;
        if (l != null && values != null && values.length > 0 && values[0] != null) {
            l.onScanProgress(values[0]);
        }
    }

    @Override
    public void onPostRun(List result) {
        Listener l = listener;
        if (l != null) {
            l.onScanComplete(result);
        }
    }

    @Override
    protected void onCancelled() {
        Listener l = listener;
        if (l != null) {
            l.onScanCancelled();
        }
    }

    /** Told how the scan goes; each method does nothing unless overridden. */
    public interface Listener {
        default void onScanStart() {
        }

        default void onScanProgress(int foundCount) {
        }

        default void onScanComplete(List emptyFolders) {
        }

        default void onScanCancelled() {
        }
    }

    /** Hands the running task to the scanner, which reads its cancel state and publishes through it. */
    public static final class ScanTaskRef implements ScanListener {
        public final ScanProgressListener listener;

        public ScanTaskRef(ScanProgressListener listener) {
            this.listener = listener;
        }
    }
}
