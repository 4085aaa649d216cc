/*
 * Holds one in-memory string map of remote-config values behind the object's lock; every accessor
 * is synchronized, and getAll returns a copy. d replaces the whole map from a container's JSON
 * object, and getCachedContainer turns the map back into a container.
 */
package frcinternal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.b_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** One set of remote-config values (defaults or active), kept in memory. */
public class ConfigCache {
    private final HashMap<String, String> values = new HashMap<>();

    public synchronized void putAll(Map<String, String> map) {
        if (map != null) {
            values.putAll(map);
        }
    }

    public synchronized void clear() {
        values.clear();
    }

    public synchronized boolean contains(String key) {
        return values.containsKey(key);
    }

    public synchronized String get(String key) {
        return values.get(key);
    }

    public synchronized Map<String, String> getAll() {
        return new HashMap<>(values);
    }

    /** Stores the container's values in place of the held ones. */
    public Task<b_2> d(b_2 container) {
        // The JSON is read before the lock is taken; optString stores non-string JSON values in
        // their string form.
        HashMap<String, String> map = new HashMap<>();
        JSONObject json = container.b;
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, json.optString(key));
        }
        // Clearing and refilling under one lock means no reader sees a half-replaced set.
        synchronized (this) {
            values.clear();
            values.putAll(map);
        }
        return Tasks.forResult(container);
    }

    /** The held values as a container, or null when none are held. */
    public synchronized b_2 getCachedContainer() {
        if (values.isEmpty()) {
            return null;
        }
        try {
            b_2.a_2 builder = b_2.c();
            // A JSONException while building the container is reported as null, the same as an
            // empty cache.
            builder.a = new JSONObject(values);
            return builder.a();
        } catch (JSONException e) {
            return null;
        }
    }
}
