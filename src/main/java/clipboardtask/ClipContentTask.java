package clipboardtask;

import android.content.Context;

import task.DeleteClipTask;

/** The delete task of the clip detail screen (its delete button): removes the shown clip. */
public final class ClipContentTask extends DeleteClipTask {
    public ClipContentTask(Context context) {
        super(context);
    }
}
