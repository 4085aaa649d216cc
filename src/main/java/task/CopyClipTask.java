/*
 * Copies the text of the first given clip onto the system clipboard held by AppUsageTracker on a
 * background thread. It then tells the listener, on the main thread, whether the text was missing
 * or empty.
 */
package task;

import android.content.ClipData;
import android.content.Context;
import android.os.AsyncTask;

import clipboard.controller.AppUsageTracker;
import ora.lib.clipboardmanager.model.ClipContent;

/** Puts the text of a stored clip on the system clipboard; reports whether the text was empty. */
public final class CopyClipTask extends AsyncTask<ClipContent, Void, Boolean> {

    public interface Listener {
        void onComplete(boolean isEmpty);
    }

    public final Context context;
    public Listener listener;

    public CopyClipTask(Context context) {
        // Keeps the application context, so the task does not hold an activity while it runs.
        this.context = context.getApplicationContext();
    }

    @Override
    protected Boolean doInBackground(ClipContent... clips) {
        // A missing clip, or null or empty text, counts as empty and returns true without touching
        // the clipboard.
        if (clips == null || clips.length == 0 || clips[0] == null || clips[0].text == null || clips[0].text.isEmpty()) {
            return true;
        }
        AppUsageTracker tracker = AppUsageTracker.getInstance(context);
        // With no clipboard manager the copy is skipped, but the result is still false, meaning
        // not empty.
        if (tracker.clipboardManager != null) {
            tracker.clipboardManager.setPrimaryClip(ClipData.newPlainText("clip", clips[0].text));
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean isEmpty) {
        Listener l = listener;
        if (l != null) {
            // A null result reads as not empty.
            l.onComplete(isEmpty != null && isEmpty);
        }
    }
}
