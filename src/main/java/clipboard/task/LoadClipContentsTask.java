/*
 * Runs the clear in three AsyncTask stages. onPreExecute reports the start under the fixed id
 * "clear_all_clip_record", doInBackground deletes the clip_content rows through the controller's
 * context, and onPostExecute posts ClipContentChangedEvent and then reports the result. Set the
 * controller and callback fields before execute.
 */
package clipboard.task;

import android.os.AsyncTask;

import clipboard.ClipboardDao;
import clipboard.controller.AppUsageTracker;
import imageloader.ImageLoader;
import s40.ClipContentChangedEvent;

/**
 * The clear-all step of the clipboard manager: deletes every stored clip, then announces the change
 * so that the history screens reload (empty).
 */
public final class LoadClipContentsTask extends AsyncTask<Void, Void, Boolean> {

    public interface Callback {
        void onStart(String taskId);

        void onComplete(boolean success);
    }

    public AppUsageTracker controller;
    public Callback callback;

    @Override
    protected void onPreExecute() {
        Callback cb = callback;
        if (cb != null) {
            cb.onStart("clear_all_clip_record");
        }
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // Without a controller there is no context for opening the database, so the result is
        // false.
        if (controller == null) {
            return false;
        }
        // A null where clause deletes all rows, and the count is not checked, so an already empty
        // table still gives true.
        new ClipboardDao(controller.context).database.getWritableDatabase().delete("clip_content", null, null);
        return true;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        // The event is posted whether or not the delete ran, so listeners reload either way.
        ImageLoader.getDefault().post(new ClipContentChangedEvent());
        Callback cb = callback;
        if (cb != null) {
            cb.onComplete(success != null && success);
        }
    }
}
