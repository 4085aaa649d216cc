/*
 * Registers the given callback with the back-invocation dispatcher at default priority.
 */
package app.icons;

import android.window.OnBackInvokedDispatcher;

public final class BackCallbackRegistrar {

    public static void registerBackCallback(
            OnBackInvokedDispatcher dispatcher,
            BackPressCallback callback) {
        dispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }
}
