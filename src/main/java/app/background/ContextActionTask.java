/*
 * Calls cleanPending on the FileShredderHelper for the stored context; PushMessageHandler posts it
 * for high-priority pushes.
 */
package app.background;

import android.content.Context;

import toolbar.FileShredderHelper;

public final class ContextActionTask implements Runnable {
    public final Context context;

    public ContextActionTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        FileShredderHelper.getInstance(this.context).cleanPending();
    }
}
