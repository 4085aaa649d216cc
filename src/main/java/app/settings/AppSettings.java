package app.settings;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Callable;

/**
 * Settings read from a source on demand: {@link #refresh()} reads the source again and keeps its
 * values when the read succeeds (the old values stay otherwise).
 */
public final class AppSettings {
    public final Map<String, Object> values = new ConcurrentHashMap<>();
    public final Callable<Map<String, Object>> source;
    public volatile long refreshedAtMillis;

    public AppSettings(Callable<Map<String, Object>> source) {
        this.source = source;
    }

    public void refresh() {
        try {
            Map<String, Object> read = source != null ? source.call() : null;
            if (read != null) {
                values.clear();
                values.putAll(read);
                refreshedAtMillis = System.currentTimeMillis();
            }
        } catch (Exception e) {
            // keeps the values read last
        }
    }
}
