package safety;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Crash shield for optional SDK work: code that threw once is switched off for the rest of the
 * process instead of crashing the app again.
 */
public final class SafeRunner {
    private static final String TAG = "SafeRunner";
    private static final Set<Object> disabled = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<Object, Boolean>()));

    private SafeRunner() {
    }

    /** Whether the owner (a class or an object) threw before and is switched off. */
    public static boolean isDisabled(Object owner) {
        return owner != null && disabled.contains(owner);
    }

    /** Records that the owner threw: it is logged and switched off. */
    public static void handleThrowable(Object owner, Throwable throwable) {
        Log.w(TAG, "Disabled after a failure: " + owner, throwable);
        if (owner != null) {
            disabled.add(owner);
        }
    }
}
