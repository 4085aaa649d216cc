package common.utils;

import java.util.HashMap;

/**
 * Hands objects from one screen to the next in memory, under a key such as
 * "photo_compress://images": the sender puts the object before starting the screen, the screen
 * takes it (taking removes it, so a recreated screen puts it back in onSaveInstanceState).
 */
public final class DeepLinkRouter {
    private static volatile DeepLinkRouter instance;

    private final HashMap<String, Object> entries = new HashMap<>();

    private DeepLinkRouter() {
    }

    public static DeepLinkRouter getInstance() {
        if (instance == null) {
            synchronized (DeepLinkRouter.class) {
                if (instance == null) {
                    instance = new DeepLinkRouter();
                }
            }
        }
        return instance;
    }

    public synchronized void put(Object value, String key) {
        entries.put(key, value);
    }

    /** Takes the object left under the key (null when there is none). */
    public synchronized Object get(String key) {
        return entries.remove(key);
    }

    public void setParameter(Object value, String key) {
        put(value, key);
    }

    public void setData(Object value, String key) {
        put(value, key);
    }

    public void putData(Object value, String key) {
        put(value, key);
    }

    public void save(Object value, String key) {
        put(value, key);
    }

    public void route(Object value, String key) {
        put(value, key);
    }

    public void register(Object value, String key) {
        put(value, key);
    }

    public Object getParameter(String key) {
        return get(key);
    }

    public Object getData(String key) {
        return get(key);
    }

    public Object resolve(String key) {
        return get(key);
    }
}
