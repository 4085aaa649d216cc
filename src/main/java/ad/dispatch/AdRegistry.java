/*
 * Holds a process-wide delegate and a weak reference in static fields; hasDelegate reports whether
 * the delegate is set.
 */
package ad.dispatch;

import java.lang.ref.WeakReference;

import ora.lib.application.ApplicationDelegateManager;

public final class AdRegistry {
    public static ApplicationDelegateManager.Delegate delegate;
    public static WeakReference weakRef;

    public static boolean hasDelegate() {
        return delegate != null;
    }
}
