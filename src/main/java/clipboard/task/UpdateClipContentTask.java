/*
 * Set controller, content and text before execute. doInBackground rewrites the stored row with the
 * new text and the current time, puts the text on the clipboard, and writes it into the
 * ClipContent object. onPostExecute then passes the outcome to the callback.
 */
package clipboard.task;

import android.content.ClipData;
import android.content.ContentValues;
import android.os.AsyncTask;

import clipboard.ClipboardDao;
import clipboard.controller.AppUsageTracker;
import ora.lib.clipboardmanager.model.ClipContent;

/**
 * Replaces the text of a clip: a stored row is changed in place, and the new text becomes the
 * primary clip.
 */
public final class UpdateClipContentTask extends AsyncTask<Void, Void, Boolean> {

    public interface Callback {
        void onComplete(boolean success);
    }

    public AppUsageTracker controller;
    public ClipContent content;
    public String text;
    public Callback callback;

    @Override
    protected Boolean doInBackground(Void... voids) {
        if (controller == null || content == null) {
            return false;
        }
        // A clip with no stored row (id 0 or below) has nothing to update, so it counts as
        // success; only the clipboard and the object change.
        boolean updated = true;
        if (content.id > 0) {
            ContentValues values = new ContentValues();
            values.put("text", text);
            values.put("timestamp", System.currentTimeMillis());
            // Success means at least one row matched "_id=?". For example, id 42 deleted in the
            // meantime matches 0 rows and gives false, yet the clipboard is still set.
            updated = new ClipboardDao(controller.context).database.getWritableDatabase()
                    .update("clip_content", values, "_id=?", new String[]{String.valueOf(content.id)}) > 0;
        }
        if (controller.clipboardManager != null) {
            controller.clipboardManager.setPrimaryClip(ClipData.newPlainText("clip", text));
        }
        content.text = text;
        return updated;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        Callback cb = callback;
        if (cb != null) {
            cb.onComplete(success != null && success);
        }
    }
}
