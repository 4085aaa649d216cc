package td0;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus: the process-wide EventBus (whose subscriber index the application installs
 * at start), under the short names the app calls.
 */
public final class c_2 {
    private static final c_2 DEFAULT = new c_2();

    private c_2() {
    }

    /** The default bus. */
    public static c_2 b() {
        return DEFAULT;
    }

    private static EventBus bus() {
        return EventBus.getDefault();
    }

    /** Posts an event to its subscribers. */
    public void f(Object event) {
        bus().post(event);
    }

    /** Whether the subscriber is registered. */
    public boolean e(Object subscriber) {
        return bus().isRegistered(subscriber);
    }

    /** Registers the subscriber's {@link j_2} methods. */
    public void j(Object subscriber) {
        bus().register(subscriber);
    }

    /** Unregisters the subscriber. */
    public void l(Object subscriber) {
        bus().unregister(subscriber);
    }
}
