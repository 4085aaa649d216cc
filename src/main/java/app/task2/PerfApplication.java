package app.task2;

import android.content.Context;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import app.inject.Provider;
import app.perf.config.PerfConfig;
import app.perf.model.PerfMetrics;
import app.perf.monitor.ListenerRegistry;
import app.remote.RemoteLogSender;

// Stand-in for Firebase Performance's transport manager: it is set up once (TaskRunnable kind 0)
// and then keeps the events it is given in memory; nothing is sent anywhere.
public final class PerfApplication {
    public static volatile PerfApplication instance;

    public RemoteLogSender remoteLogSender;
    public Context context;
    public String packageName;
    public PerfConfig prefs;
    public BreakInMonitor breakInMonitor;
    public ListenerRegistry listenerRegistry;
    public Provider sessionProvider;
    public SessionCallbackImpl sessionCallback;
    public PerfMetrics.Builder perfMetrics;
    /** Events given before the set-up ended; they are handed to {@link #executor} once it has. */
    public final ConcurrentLinkedQueue<PendingEvent> pendingEvents = new ConcurrentLinkedQueue<>();
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final Executor executor = Executors.newSingleThreadExecutor();

    /** Events that passed the rate limit, newest last. */
    public final java.util.List<PendingEvent> deliveredEvents = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Keeps the event when the rate limit lets it through; drops it otherwise. */
    public void dispatch(PendingEvent event) {
        if (breakInMonitor == null || breakInMonitor.tryAcquire()) {
            deliveredEvents.add(event);
        }
    }

    public PerfApplication(RemoteLogSender remoteLogSender, Provider sessionProvider) {
        this.remoteLogSender = remoteLogSender;
        this.sessionProvider = sessionProvider;
        instance = this;
    }
}
