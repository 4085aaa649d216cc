package observer;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import cancellation.TaskCanceller;
import pipeline.PipelineTask;

/**
 * Watches the media store for the swipe cleaner's album list. A burst of changes runs the
 * callback once, a second after the last change.
 */
public final class SwipeCleanConfig extends ContentObserver {
    /** Changes closer together than this are handled as one. */
    public static final long DEBOUNCE_MILLIS = 1000L;

    public final Context context;
    public final Runnable callback;
    public final Handler handler;
    /** The reload waiting for the changes to settle, or null. */
    public PipelineTask pendingTask;

    public SwipeCleanConfig(Context context, Runnable callback) {
        super(new Handler(Looper.getMainLooper()));
        this.context = context;
        this.callback = callback;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onChange(boolean selfChange) {
        onChange(selfChange, null);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        if (pendingTask != null && !pendingTask.isDisposed()) {
            TaskCanceller.cancel(pendingTask);
        }
        pendingTask = PipelineTask.schedule(handler, callback, DEBOUNCE_MILLIS);
    }
}
