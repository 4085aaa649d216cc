package app.remoteconfig2;

import android.text.TextUtils;

import app.core.ThLogger;
import frc.RemoteConfigInstance;

import java.util.ArrayList;

/**
 * Holds the remote-config instance and its state. No config server is reached: a fetch only
 * activates what the instance already holds (its defaults), so reads fall back to the defaults
 * that the callers give.
 */
public final class FrcManager {
    public static final ThLogger LOG = new ThLogger("FrcManager");
    public static final ThLogger logger = LOG;

    public static volatile boolean enabled = false;
    public static volatile boolean initialized = false;
    public static volatile boolean shouldFetch = false;
    public static volatile RemoteConfigInstance remoteConfig;
    /** The ConfigEventSender set by the application delegate; run when remote config is ready. */
    public static volatile Object eventSender;
    public static final ArrayList<Runnable> readyListeners = new ArrayList<>();

    private FrcManager() {
    }

    public static RemoteConfigInstance getInstance() {
        return remoteConfig;
    }

    public static boolean isReady() {
        return enabled && initialized && getInstance() != null;
    }

    /** The parameter name used on the remote side (the same name). */
    public static String resolveKey(String key) {
        return key;
    }

    public static boolean hasKey(String key) {
        RemoteConfigInstance instance = getInstance();
        return instance != null && !TextUtils.isEmpty(key) && instance.hasKey(key);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        if (!isReady() || !hasKey(key)) {
            return defaultValue;
        }
        String value = getInstance().getString(key).trim();
        if ("true".equalsIgnoreCase(value) || "1".equals(value)) {
            return true;
        }
        if ("false".equalsIgnoreCase(value) || "0".equals(value)) {
            return false;
        }
        return defaultValue;
    }

    public static void addReadyListener(Runnable listener) {
        synchronized (readyListeners) {
            readyListeners.add(listener);
        }
    }

    /** Marks the config controller ready, sends the config events and runs the ready listeners. */
    public static void notifyReady() {
        LOG.debug("notifyReady");
        RemoteConfigController.getInstance().ready = true;
        Object sender = eventSender;
        if (sender instanceof Runnable) {
            ((Runnable) sender).run();
        }
        ArrayList<Runnable> copy;
        synchronized (readyListeners) {
            copy = new ArrayList<>(readyListeners);
        }
        for (Runnable listener : copy) {
            listener.run();
        }
    }

    /** Activates what the instance holds; there is nothing to download. */
    public static void fetch(boolean force, boolean activate) {
        LOG.debug("fetch, force: " + force + ", activate: " + activate + " (no config server, defaults stay)");
        RemoteConfigInstance instance = getInstance();
        if (instance != null && activate) {
            instance.activate();
        }
        initialized = true;
        notifyReady();
    }

    public static void refresh(boolean force) {
        fetch(force, true);
    }

    public static void refetch() {
        fetch(true, true);
    }

    public static void scheduleRefresh() {
        LOG.debug("scheduleRefresh: nothing to schedule without a config server");
    }

    public static void reportStatus() {
        LOG.debug("Frc status, enabled: " + enabled + ", initialized: " + initialized);
    }
}
