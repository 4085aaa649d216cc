// Stand-in for the Unity Ads SDK's service registry (its DI container): keeps the SDK's services by name and hands out
// the one registered under a name; a name asked for before anything was registered gets a placeholder service (no ads).
package com.unity3d.services.core.di;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServicesRegistry {
    private final Map<String, Object> services = new ConcurrentHashMap<>();

    public <T> T register(String name, T service) {
        services.put(name, service);
        return service;
    }

    public boolean isRegistered(String name) {
        return services.containsKey(name);
    }

    /** The service registered under the name; the first request of an unknown name registers a placeholder. */
    public Object getService(String name) {
        return services.computeIfAbsent(name, PlaceholderService::new);
    }

    /** What the registry hands out for a service of the SDK that is not here: it does nothing and loads no ad. */
    public static final class PlaceholderService {
        public final String name;

        public PlaceholderService(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "UnityAdsService(" + name + ")";
        }
    }
}
