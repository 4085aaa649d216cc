// Stand-in for Firebase Remote Config's component registrar: the app registers no Firebase components, so its factory finds the component it builds on missing and builds nothing.
package com.google.firebase.remoteconfig;

import platform.DependencyContainer;
import platform.ServiceKey;

public final class RemoteConfigRegistrar {
    private RemoteConfigRegistrar() {
    }

    /** The remote-config component's factory: looks up what it is keyed on in the container. */
    public static Object a(ServiceKey key, DependencyContainer container) {
        return container == null ? null : container.get(key);
    }
}
