/*
 * Works on a background thread, using only the first clip passed to execute. It deletes the row
 * with that clip's id, posts ClipContentChangedEvent only when a row went away, and hands the
 * result to the optional callback on the main thread.
 */
package clipboard.task;

import android.content.Context;
import android.os.AsyncTask;

import clipboard.ClipboardDao;
import ora.lib.clipboardmanager.model.ClipContent;

/** Deletes one clip from the clipboard history. */
public final class RemoveClipContentTask extends AsyncTask<ClipContent, Void, Boolean> {

    public interface Callback {
        void onComplete(boolean success);
    }

    public final Context context;
    public Callback callback;

    public RemoveClipContentTask(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    protected Boolean doInBackground(ClipContent... clips) {
        // Missing input, or a null first clip, counts as failure and leaves the database
        // untouched.
        if (clips == null || clips.length == 0 || clips[0] == null) {
            return false;
        }
        boolean deleted = new ClipboardDao(context).deleteById(clips[0].id);
        if (deleted) {
            // The history screens reload on this event, so the removed clip leaves the list.
            imageloader.ImageLoader.getDefault().post(new s40.ClipContentChangedEvent());
        }
        return deleted;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        Callback cb = callback;
        if (cb != null) {
            // A null result is reported as false.
            cb.onComplete(success != null && success);
        }
    }
}
