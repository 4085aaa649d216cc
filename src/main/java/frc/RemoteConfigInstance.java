package frc;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import frcinternal.ConfigCache;
import frcinternal.ParameterHandler;

/**
 * The app's remote-config instance. It holds its defaults and the active values; no config
 * server is reached, so nothing is ever fetched and activate() has nothing to make active.
 */
public class RemoteConfigInstance {
    public final ConfigCache defaultsCache = new ConfigCache();
    /** The same cache as defaultsCache (the defaults are set through it). */
    public final ConfigCache defaultConfigsCache = defaultsCache;
    public final ConfigCache activeCache = new ConfigCache();
    public final ParameterHandler parameterHandler = new ParameterHandler(activeCache, defaultsCache);
    /** Runs the instance's background work (setting signals and settings). */
    public final Executor executor = Executors.newSingleThreadExecutor();
    public Context context;

    public RemoteConfigInstance() {
    }

    public RemoteConfigInstance(Context context) {
        this.context = context;
    }

    public void setDefaults(Map<String, String> defaults) {
        defaultsCache.putAll(defaults);
    }

    /** Nothing was fetched, so there is nothing to activate. */
    public boolean activate() {
        return false;
    }

    public boolean hasKey(String key) {
        return activeCache.contains(key) || defaultsCache.contains(key);
    }

    /** The active value, else the default, else "". */
    public String getString(String key) {
        return parameterHandler.getValue(key).value;
    }

    public Map<String, String> getAll() {
        HashMap<String, String> all = new HashMap<>(defaultsCache.getAll());
        all.putAll(activeCache.getAll());
        return all;
    }
}
