package scanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import networktraffic.NetworkSpeed;
import statetracker.StateTracker;

/**
 * The network speed monitor behind the home screen's traffic card: it keeps the latest speed
 * sample and hands each new one to its listeners on the main thread. The samples come from
 * {@link StateTracker} through {@link #callback}, which is registered while there are listeners.
 */
public final class MediaScanner {
    public final Context context;
    public final List<MediaScanListener> listeners = new CopyOnWriteArrayList<>();
    /** The latest sample, or null before the first one. */
    public volatile NetworkSpeed latestResult;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final StateTracker.Observer callback = new StateTracker.Observer() {
        @Override
        public void onSpeedChanged(long uploadSpeed, long downloadSpeed) {
            final NetworkSpeed speed = new NetworkSpeed(uploadSpeed, downloadSpeed);
            latestResult = speed;
            mainHandler.post(() -> {
                for (MediaScanListener listener : listeners) {
                    listener.onScanResult(speed);
                }
            });
        }
    };

    public MediaScanner(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Takes a sample now, in the background (the first one after a pause reads as zero speed). */
    public void scan() {
        new Thread(() -> StateTracker.getInstance(context).sample(), "MediaScanner").start();
    }
}
