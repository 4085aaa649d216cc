package statetracker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.TrafficStats;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Measures the device's network speed: every 3 seconds, while an observer is registered, the
 * total sent and received bytes are read and the rates since the last reading (bytes per second)
 * are handed to the observers.
 */
public final class StateTracker {
    public static final long INTERVAL_MILLIS = 3000L;
    @SuppressLint("StaticFieldLeak")
    private static volatile StateTracker instance;

    public final Context context;
    public final List<Observer> observers = new CopyOnWriteArrayList<>();
    private Timer timer;
    private long lastTxBytes = -1;
    private long lastRxBytes = -1;
    private long lastTime;

    private StateTracker(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static StateTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (StateTracker.class) {
                if (instance == null) {
                    instance = new StateTracker(context);
                }
            }
        }
        return instance;
    }

    public synchronized void register(Observer observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
        if (timer == null) {
            timer = new Timer("StateTracker", true);
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    sample();
                }
            }, 0L, INTERVAL_MILLIS);
        }
    }

    public synchronized void unregister(Observer observer) {
        observers.remove(observer);
        if (observers.isEmpty() && timer != null) {
            timer.cancel();
            timer = null;
            lastTxBytes = -1;
            lastRxBytes = -1;
        }
    }

    /** Reads the byte counters and reports the speeds since the last reading. */
    public void sample() {
        long now = System.currentTimeMillis();
        long tx = Math.max(0L, TrafficStats.getTotalTxBytes());
        long rx = Math.max(0L, TrafficStats.getTotalRxBytes());
        long upload = 0L;
        long download = 0L;
        if (lastTxBytes >= 0 && now > lastTime) {
            long elapsed = now - lastTime;
            upload = Math.max(0L, tx - lastTxBytes) * 1000L / elapsed;
            download = Math.max(0L, rx - lastRxBytes) * 1000L / elapsed;
        }
        lastTxBytes = tx;
        lastRxBytes = rx;
        lastTime = now;
        for (Observer observer : observers) {
            observer.onSpeedChanged(upload, download);
        }
    }

    /** Told the measured network speeds, in bytes per second. */
    public interface Observer {
        void onSpeedChanged(long uploadSpeed, long downloadSpeed);
    }
}
