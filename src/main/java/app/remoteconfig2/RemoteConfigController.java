/*
 * Process-wide remote config reader that also keeps activation listeners and applies analytics
 * event filters. The constructor wires the reader's collaborators: ConfigSource over a
 * JsonArrayConfigSource that calls back into this instance, a PresenterQueue parser, a
 * PlaceholderResolver over both, and a ParameterResolver using the inherited key filter. Listeners
 * added through addListener are called by the event sender under the listeners lock.
 */
package app.remoteconfig2;

import app.lifecycle.Analytics;
import app.refresh.ConfigRefreshListener;
import app.verification.VerificationUtils;

import java.util.ArrayList;
import java.util.HashSet;

public final class RemoteConfigController extends RemoteConfigReader {
    public final ArrayList listeners = new ArrayList();
    public final ArrayList pendingListeners = new ArrayList();
    public static volatile RemoteConfigController instance;

    public RemoteConfigController() {
        configLoader = VerificationUtils.INSTANCE;
        valueParser = new PresenterQueue();
        // Storage must exist before the placeholder resolver, which is built from it and from
        // valueParser.
        storage = new ConfigSource(new JsonArrayConfigSource(this));
        // placeholders and placeholderResolver refer to the same object, so refreshPlaceholders
        // updates what both read.
        placeholders = placeholderResolver = new PlaceholderResolver(storage, valueParser);
        parameterResolver = new ParameterResolver(keyFilter);
    }

    /**
     * Double-checked locking on a volatile field, so at most one instance is built even under
     * concurrent first calls.
     */
    public static RemoteConfigController getInstance() {
        if (instance == null) {
            synchronized (RemoteConfigController.class) {
                if (instance == null) {
                    instance = new RemoteConfigController();
                }
            }
        }
        return instance;
    }

    /**
     * A whitelist from com_EventWhitelist wins; the blacklist is read only when no whitelist array
     * resolves. If neither resolves, the analytics filters keep their previous values.
     */
    public static void loadEventFilters(RemoteConfigController controller) {
        RemoteConfigController whitelistConfig = getInstance();
        ConfigArray whitelistArray = whitelistConfig.getJsonArray(whitelistConfig.createKey("com_EventWhitelist"));
        if (whitelistArray != null) {
            HashSet whitelist = new HashSet();
            int len = whitelistArray.jsonArray.length();
            for (int i = 0; i < len; i++) {
                whitelist.add(whitelistArray.getString(i));
            }
            Analytics.getInstance().eventWhitelist = whitelist;
        } else {
            RemoteConfigController blacklistConfig = getInstance();
            ConfigArray blacklistArray = blacklistConfig.getJsonArray(blacklistConfig.createKey("com_EventBlacklist"));
            if (blacklistArray != null) {
                HashSet blacklist = new HashSet();
                int len = blacklistArray.jsonArray.length();
                for (int i = 0; i < len; i++) {
                    blacklist.add(blacklistArray.getString(i));
                }
                Analytics.getInstance().eventBlacklist = blacklist;
            }
        }
    }

    public final void addListener(RemoteConfigListener listener) {
        synchronized (listeners) {
            // Adding the same listener twice has no effect, so it is notified once per activation.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public interface RemoteConfigListener {
        void onRemoteConfigActivated();

        void onRemoteConfigUpdated();
    }

    /** A listener that does nothing unless a subclass overrides a method. */
    public static abstract class Listener implements RemoteConfigListener {
        @Override
        public void onRemoteConfigActivated() {
        }

        @Override
        public void onRemoteConfigUpdated() {
        }
    }

    /**
     * Both callbacks cast this to ConfigRefreshListener, so a subclass of another type throws
     * ClassCastException when notified.
     */
    public static abstract class RemoteConfigListenerAdapter implements RemoteConfigListener {
        @Override
        public final void onRemoteConfigActivated() {
            ((ConfigRefreshListener) this).owner.refresh();
        }

        @Override
        public final void onRemoteConfigUpdated() {
            ((ConfigRefreshListener) this).owner.refresh();
        }
    }
}
