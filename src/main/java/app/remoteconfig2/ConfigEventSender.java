/*
 * Runs after remote config activation to publish config-driven analytics events and propagate the
 * new values. It first clears the reader's JSON object and array caches so later reads re-parse
 * the activated values, then sends one event per configured key. It then reloads placeholders,
 * tells each lifecycle delegate onAppStop, reloads the event whitelist or blacklist, and finally
 * calls onRemoteConfigActivated on every registered listener.
 */
package app.remoteconfig2;

import app.ads.AppLifecycleHook;
import app.core.ThLogger;
import app.lifecycle.Analytics;
import app.util2.StringConcat;
import ora.lib.application.ApplicationDelegateManager;

import java.util.ArrayList;

public final class ConfigEventSender implements Runnable {
    public final RemoteConfigComponents config;

    public ConfigEventSender(RemoteConfigComponents bridge) {
        this.config = bridge;
    }

    @Override
    public final void run() {
        sendEvents();
    }

    public final void sendEvents() {
        RemoteConfigLogs.LOG.debug("");
        RemoteConfigComponents rc = this.config;
        RemoteConfigController controller = RemoteConfigController.getInstance();
        // Reads would only return defaults before the controller is ready, so nothing is cleared,
        // sent or notified in that case.
        if (!controller.ready) {
            return;
        }
        // Parsed objects and arrays are cached per key; clearing here stops stale parses from
        // outliving the activated config.
        controller.objectCache.clear();
        controller.arrayCache.clear();
        if (controller.configLoader != null) {
            controller.configLoader.getClass();
            ThLogger frcLog = FrcManager.LOG;
        }
        // Send event with all of the string value of the event keys
        String[] eventKeys = controller.getStringArray(controller.createKey("com_SendEventKeys"), null);
        if (eventKeys != null && eventKeys.length != 0) {
            for (String key : eventKeys) {
                String value;
                // A dotted key walks into a JSON object: "promo.banner.title" reads object promo,
                // then banner, then the string title. Split drops trailing empty strings, so
                // "promo." yields one part and is skipped.
                if (key.contains(".")) {
                    String[] parts = key.split("\\.");
                    if (parts.length < 2) continue;
                    ConfigObject json = controller.getJsonObject(controller.createKey(parts[0]), null);
                    value = json == null ? "null" : RemoteConfigReader.resolveNestedObject(json, parts, 1);
                } else {
                    value = controller.getString(controller.createKey(key), "null");
                }
                // Event names join key and value with a dash, for example key theme with value
                // dark sends "theme-dark"; a missing plain key sends "theme-null".
                String eventName = StringConcat.concat(key, "-", value);
                Analytics.getInstance().sendEvent(eventName, null);
            }
        } else {
            RemoteConfigReader.LOG.debug("No Event for KeyValues to send");
        }
        // Placeholders are reloaded after the event values are read and before listeners run, so
        // listeners see the new placeholder maps.
        controller.refreshPlaceholders();
        ArrayList delegates = rc.analytics.manager.delegates;
        int size = delegates.size();
        for (int i = 0; i < size; i++) {
            ((AppLifecycleHook) delegates.get(i)).onAppStop();
        }
        RemoteConfigController.loadEventFilters(rc.controller);
        // Locks on the same list addListener locks on, so no listener can be added while this loop
        // iterates.
        synchronized (rc.controller.listeners) {
            ArrayList listeners = rc.controller.listeners;
            int listenerCount = listeners.size();
            for (int i = 0; i < listenerCount; i++) {
                ((RemoteConfigController.RemoteConfigListener) listeners.get(i)).onRemoteConfigActivated();
            }
        }
    }
}
