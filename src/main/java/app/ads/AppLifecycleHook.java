/*
 * Callback contract for application lifecycle stages; each hook defaults to an empty body, so an
 * implementer overrides only the stages it needs.
 */
package app.ads;

import ora.security.MainApplication;

public interface AppLifecycleHook {

    default void onAppStart(MainApplication application) {
    }

    default void onAppStop() {
    }

    default void onAppResume(MainApplication application) {
    }

    default void onAppInit(MainApplication application) {
    }
}
