package app.adpresenter;

import java.util.concurrent.CopyOnWriteArrayList;

import media.VideoSize;

/**
 * The player an ad's video plays in, as its listeners see it: the video size it reported last
 * ({@link #currentResponse}), and the listeners that each player event is sent to.
 */
public class AdPresenter {
    /** Event id of a changed video size (the event is a com.applovin.impl.rf_2). */
    public static final int EVENT_VIDEO_SIZE_CHANGED = 25;

    public VideoSize currentResponse = VideoSize.UNKNOWN;
    public final ListenerSet listeners = new ListenerSet();

    /** Told each player event: its id and what it carries. */
    public interface Listener {
        void onEvent(int eventId, Object event);
    }

    /** The player's listeners; an event goes to each in the order they were added. */
    public static final class ListenerSet {
        public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

        public void add(Listener listener) {
            listeners.add(listener);
        }

        public void remove(Listener listener) {
            listeners.remove(listener);
        }

        public void sendEvent(int eventId, Object event) {
            for (Listener listener : listeners) {
                listener.onEvent(eventId, event);
            }
        }
    }

    /** Receives what the player's renderers report (app.adload.AdLoadTask hands it their results). */
    public final class EventListener {
        public final AdPresenter presenter = AdPresenter.this;
    }
}
