/*
 * Keeps one process-wide event recorder, reached through getInstance or get. Each of logEvent,
 * sendEvent, track, trackEvent and report runs the name through isEventAllowed, copies the
 * parameters and appends an Event to recordedEvents, which is trimmed to the newest MAX_RECORDED
 * entries. startSession replaces the static sessionParams as a whole. FirstOpenState and
 * SessionCallback share the "th_analytics" preference store. FirstOpenRunnable reads application
 * and the first-open flag there before it calls sendEvent, so application must be set for that
 * event to go out.
 */
package app.lifecycle;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.core.ThLogger;
import prefs.PrefsStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's event log. Analytics services are not reached: every event that passes the remote
 * white/black lists is written to the debug log and kept in {@link #recordedEvents} (the last
 * {@link #MAX_RECORDED} events), where a test can read it. The handler lists are filled by the
 * app's start-up hook and are kept for it; nothing is sent through them from here.
 */
public final class Analytics {
    public static final ThLogger logger = new ThLogger("Analytics");
    public static final int MAX_RECORDED = 500;
    /**
     * Set under the class lock in getInstance; being volatile lets the unlocked first read there
     * see a fully constructed object.
     */
    public static volatile Analytics instance;

    public Application application;
    public volatile boolean initialized = false;
    /**
     * Set to true by start, init and initialize; nothing here sets it back to false.
     */
    public volatile boolean started = false;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final ArrayList registeredHandlers = new ArrayList();
    public final ArrayList eventHandlers = new ArrayList();
    public final ArrayList sessionHandlers = new ArrayList();
    public final CopyOnWriteArrayList<app.facebook.tracking.TrackingListener> listeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<app.facebook.tracking.RevenueListener> revenueListeners = new CopyOnWriteArrayList<>();

    /**
     * When eventWhitelist is non-null, eventBlacklist is not consulted at all.
     */
    public volatile Set eventWhitelist;
    public volatile Set eventBlacklist;

    /**
     * Both helpers get this during field initialization, so they hold the instance before its
     * constructor has finished.
     */
    public final FirstOpenState firstOpenState = new FirstOpenState(this);
    public final SessionCallback sessionCallback = new SessionCallback(this);

    /** Recorded events, oldest first. */
    public final List<Event> recordedEvents = Collections.synchronizedList(new ArrayList<Event>());
    /**
     * Static and shared by all instances; startSession guards it by locking on the list itself.
     */
    public static final ArrayList sessionParams = new ArrayList();

    public static Analytics getInstance() {
        // Double-checked locking: the second null test inside the lock stops two threads that both
        // saw null from building two instances.
        if (instance == null) {
            synchronized (Analytics.class) {
                if (instance == null) {
                    instance = new Analytics();
                }
            }
        }
        return instance;
    }

    public static Analytics get() {
        return getInstance();
    }

    /** Keeps the common parameters that the session was started with. */
    public static void startSession(List params) {
        synchronized (sessionParams) {
            sessionParams.clear();
            // A null list leaves the parameters empty rather than keeping the previous session's.
            if (params != null) {
                sessionParams.addAll(params);
            }
        }
        logger.debug("startSession, params: " + params);
    }

    /** Read as a Kotlin property (owner.context) by the first-UI-open action. */
    public Context getContext() {
        return this.application;
    }

    public void start() {
        this.started = true;
        logger.debug("Analytics started");
    }

    public void init() {
        start();
    }

    public void initialize() {
        start();
    }

    /**
     * Null or empty names are never recorded. Example: with whitelist {"a"} and blacklist {"a"},
     * "a" passes because the whitelist alone decides; with no whitelist and blacklist {"b"}, "a"
     * passes and "b" is dropped.
     */
    public boolean isEventAllowed(String eventName) {
        if (TextUtils.isEmpty(eventName)) {
            return false;
        }
        // Each volatile set is read once into a local, so the null check and contains use the same
        // set even if another thread swaps it.
        Set whitelist = this.eventWhitelist;
        if (whitelist != null) {
            return whitelist.contains(eventName);
        }
        Set blacklist = this.eventBlacklist;
        return blacklist == null || !blacklist.contains(eventName);
    }

    public void logEvent(String eventName, Map params) {
        if (!isEventAllowed(eventName)) {
            logger.debug("Event filtered: " + eventName);
            return;
        }
        // Keys are turned into strings, so a null key becomes "null", and keys with the same
        // string form keep only the value iterated last. The copy is shallow: values are shared
        // with the caller's map.
        HashMap<String, Object> copy = new HashMap<>();
        if (params != null) {
            for (Object entry : params.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                copy.put(String.valueOf(e.getKey()), e.getValue());
            }
        }
        Event event = new Event(eventName, copy, System.currentTimeMillis());
        // Locking on the synchronized list takes its own lock, so the add and the trim happen
        // together for other code that locks it. With 500 events held, the 501st add removes index
        // 0, the oldest.
        synchronized (recordedEvents) {
            recordedEvents.add(event);
            while (recordedEvents.size() > MAX_RECORDED) {
                recordedEvents.remove(0);
            }
        }
        logger.debug("Event: " + eventName + (copy.isEmpty() ? "" : ", params: " + copy));
    }

    /**
     * sendEvent, track, trackEvent and report only forward to logEvent, so all of them are
     * filtered and recorded the same way.
     */
    public void sendEvent(String eventName, Map params) {
        logEvent(eventName, params);
    }

    public void track(String eventName, Map params) {
        logEvent(eventName, params);
    }

    public void trackEvent(String eventName, Map params) {
        logEvent(eventName, params);
    }

    public void report(String eventName, Map params) {
        logEvent(eventName, params);
    }

    /** Names of the recorded events, oldest first. */
    public List<String> getRecordedEventNames() {
        ArrayList<String> names = new ArrayList<>();
        // Iterating a synchronized list needs its lock held. The names are copied out, so the
        // returned list is a snapshot that later events do not change.
        synchronized (recordedEvents) {
            for (Event event : recordedEvents) {
                names.add(event.name);
            }
        }
        return names;
    }

    public static final class Event {
        public final String name;
        public final Map<String, Object> params;
        public final long timeMillis;

        public Event(String name, Map<String, Object> params, long timeMillis) {
            this.name = name;
            this.params = params;
            this.timeMillis = timeMillis;
        }

        @Override
        public String toString() {
            // Appends the map's own string form to the name, for example th_first_open{time=5}.
            return name + params;
        }
    }

    /** Event parameters; {@link #values} is the map itself. */
    public static class AnalyticsParams extends HashMap<String, Object> {
        /**
         * Alias of this map, so writes through values and through put land in the same entries.
         */
        public final HashMap values = this;

        public static AnalyticsParams withValue(Object value) {
            AnalyticsParams params = new AnalyticsParams();
            params.put("value", value);
            return params;
        }

        /**
         * Overwrites an existing key and returns this so calls can be chained.
         */
        public AnalyticsParams add(String key, Object value) {
            put(key, value);
            return this;
        }
    }

    /** Whether the one-time first-open event was sent ("has_send_first_open_event"). */
    public static final class FirstOpenState {
        /**
         * Uses the same store name as SessionCallback. FirstOpenRunnable reads and sets the
         * first-open flag through this store.
         */
        public final PrefsStore prefs = new PrefsStore("th_analytics");
        public final Analytics analytics;

        public FirstOpenState(Analytics analytics) {
            this.analytics = analytics;
        }
    }

    /** Whether the one-time first-UI-open event was sent ("has_send_first_ui_open_event"). */
    public static final class SessionCallback {
        public final PrefsStore prefs = new PrefsStore("th_analytics");
        public final Analytics owner;

        public SessionCallback(Analytics owner) {
            this.owner = owner;
        }
    }
}
