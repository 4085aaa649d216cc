package analytics;

import android.os.SystemClock;

import analyticsutil.ListenerList;
import eventbus.ListenerRegistry;

/**
 * Collects playback events for its listeners: each event is handed to every live listener at once
 * and its id is noted for the listener, which is told the gathered ids through {@link #listeners}'
 * callback.
 */
public class ConfigReaderBase {
    public final ListenerRegistry<Object> listeners;

    public ConfigReaderBase(ListenerRegistry.Callback<Object> callback) {
        this.listeners = new ListenerRegistry<>(callback);
    }

    /** When an event happened: milliseconds since boot. */
    public long createEventTime() {
        return SystemClock.elapsedRealtime();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void sendEvent(long eventTime, int eventId, ListenerList.ListenerAction action) {
        for (ListenerRegistry.Entry<Object> entry : listeners.entries) {
            if (entry.released) {
                continue;
            }
            action.invoke(entry.listener);
            entry.flags.add(eventId);
            entry.pendingNotify = true;
        }
    }

    /** The audio decoder named was released. */
    public void h(String decoderName) {
        sendEvent(createEventTime(), 1012, NO_ACTION);
    }

    /** The audio output or codec failed. */
    public void l(Exception error) {
        sendEvent(createEventTime(), 1014, NO_ACTION);
    }

    /** The audio input format changed; reuse tells whether the decoder was kept. */
    public void q(gf.z0_2 format, kf.i_2 reuse) {
        sendEvent(createEventTime(), 1009, NO_ACTION);
    }

    /** The video renderer was enabled. */
    public void G(kf.e_2 counters) {
        sendEvent(createEventTime(), 1015, NO_ACTION);
    }

    /** The video renderer was disabled. */
    public void K(kf.e_2 counters) {
        sendEvent(createEventTime(), 1020, NO_ACTION);
    }

    /** For events that only mark the listeners (their ids reach them through the callback). */
    private static final ListenerList.ListenerAction<Object> NO_ACTION = listener -> {
    };
}
