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
        storage = new ConfigSource(new JsonArrayConfigSource(this));
        placeholders = placeholderResolver = new PlaceholderResolver(storage, valueParser);
        parameterResolver = new ParameterResolver(keyFilter);
    }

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

    public static void loadEventFilters(RemoteConfigController controller) {
        RemoteConfigController rc1 = getInstance();
        ConfigArray whitelistArray = rc1.getJsonArray(rc1.createKey("com_EventWhitelist"));
        if (whitelistArray != null) {
            HashSet whitelist = new HashSet();
            int len = whitelistArray.jsonArray.length();
            for (int i = 0; i < len; i++) {
                whitelist.add(whitelistArray.getString(i));
            }
            Analytics.getInstance().eventWhitelist = whitelist;
        } else {
            RemoteConfigController rc2 = getInstance();
            ConfigArray blacklistArray = rc2.getJsonArray(rc2.createKey("com_EventBlacklist"));
            if (blacklistArray != null) {
                HashSet blacklist = new HashSet();
                int len2 = blacklistArray.jsonArray.length();
                for (int i2 = 0; i2 < len2; i2++) {
                    blacklist.add(blacklistArray.getString(i2));
                }
                Analytics.getInstance().eventBlacklist = blacklist;
            }
        }
    }

    public final void addListener(RemoteConfigListener listener) {
        synchronized (listeners) {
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
