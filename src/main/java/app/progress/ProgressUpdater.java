package app.progress;

import android.os.Handler;
import android.os.Looper;

import app.oblebex.task.PresenterDispatchTask;

/**
 * Playback progress ticker: while running, reads the position and duration from its source on
 * each tick, hands them to the listener and schedules the next tick.
 */
public final class ProgressUpdater {

    /** Where the position and duration come from (a player). */
    public interface Source {
        long getPosition();

        long getDuration();
    }

    /** Told the position and duration on each tick. */
    public interface Listener {
        void onProgress(long position, long duration);
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Source source;
    public final Listener listener;
    public final long intervalMs;
    public volatile boolean isRunning;
    public long position;
    public long duration;

    public ProgressUpdater(Source source, Listener listener, long intervalMs) {
        this.source = source;
        this.listener = listener;
        this.intervalMs = intervalMs;
    }

    public void start() {
        if (isRunning) {
            return;
        }
        isRunning = true;
        handler.post(new PresenterDispatchTask(this, 1));
    }

    public void stop() {
        isRunning = false;
        handler.removeCallbacksAndMessages(null);
    }

    /** Reads the current position and duration from the source. */
    public void update() {
        position = source.getPosition();
        duration = source.getDuration();
    }

    public void scheduleNext() {
        handler.postDelayed(new PresenterDispatchTask(this, 1), intervalMs);
    }
}
