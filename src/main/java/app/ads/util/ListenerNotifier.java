package app.ads.util;

import java.util.List;

/** Tells each listener of a list about something, through a callback run once per listener. */
public final class ListenerNotifier {
    private ListenerNotifier() {
    }

    public interface Callback {
        void invoke(Object listener);
    }

    public static void notifyAll(List<?> listeners, Callback callback) {
        for (Object listener : listeners.toArray()) {
            callback.invoke(listener);
        }
    }
}
