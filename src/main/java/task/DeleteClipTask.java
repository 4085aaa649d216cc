/*
 * Deletes the first given clip's row by id through ClipboardDao on a background thread, then tells
 * the listener on the main thread whether deleteById reported a change.
 */
package task;

import android.content.Context;
import android.os.AsyncTask;

import clipboard.ClipboardDao;
import ora.lib.clipboardmanager.model.ClipContent;

/** Deletes one stored clip; reports whether a row was removed. */
public class DeleteClipTask extends AsyncTask<ClipContent, Void, Boolean> {

    public interface Listener {
        void onComplete(boolean changed);
    }

    public final Context context;
    public Listener listener;

    public DeleteClipTask(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    protected Boolean doInBackground(ClipContent... clips) {
        // With no clip there is nothing to delete, and this is reported as unchanged.
        if (clips == null || clips.length == 0 || clips[0] == null) {
            return false;
        }
        return new ClipboardDao(context).deleteById(clips[0].id);
    }

    @Override
    protected void onPostExecute(Boolean changed) {
        Listener l = listener;
        if (l != null) {
            // A null result is treated as unchanged.
            l.onComplete(changed != null && changed);
        }
    }
}
