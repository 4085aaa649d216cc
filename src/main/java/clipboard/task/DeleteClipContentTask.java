package clipboard.task;

import android.content.ClipData;
import android.content.Context;
import android.os.AsyncTask;

import clipboard.ClipboardDao;
import clipboard.controller.AppUsageTracker;
import ora.lib.clipboardmanager.model.ClipContent;

/**
 * Takes a history clip back into use: its row leaves the history and its text becomes the primary
 * clip again (the clipboard controller records it anew as the newest clip).
 */
public final class DeleteClipContentTask extends AsyncTask<ClipContent, Void, Boolean> {

    public interface Callback {
        void onComplete(boolean success);
    }

    public final Context context;
    public Callback callback;

    public DeleteClipContentTask(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    protected Boolean doInBackground(ClipContent... clips) {
        if (clips == null || clips.length == 0 || clips[0] == null) {
            return false;
        }
        ClipContent clip = clips[0];
        boolean deleted = clip.id <= 0 || new ClipboardDao(context).deleteById(clip.id);
        AppUsageTracker tracker = AppUsageTracker.getInstance(context);
        if (tracker.clipboardManager != null) {
            tracker.clipboardManager.setPrimaryClip(ClipData.newPlainText("clip", clip.text));
        }
        return deleted;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        Callback cb = callback;
        if (cb != null) {
            cb.onComplete(success != null && success);
        }
    }
}
