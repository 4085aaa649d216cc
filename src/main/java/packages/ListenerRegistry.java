package packages;

import java.util.ArrayList;

/**
 * The listeners told about package changes (installed, replaced, removed apps). The application
 * adds them at start; the package change receiver hands each broadcast to every one of them.
 */
public final class ListenerRegistry {
    private static volatile ListenerRegistry instance;

    public final ArrayList<Object> listeners = new ArrayList<>();

    public static ListenerRegistry getInstance() {
        if (instance == null) {
            synchronized (ListenerRegistry.class) {
                if (instance == null) {
                    instance = new ListenerRegistry();
                }
            }
        }
        return instance;
    }
}
