package glideutil;

import android.os.Looper;

/** Thread checks for cache clearing: disk work off the main thread, memory work on it. */
public final class ThreadAssertions {
    private ThreadAssertions() {
    }

    public static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isOnBackgroundThread() {
        return !isOnMainThread();
    }

    public static void assertMainThread() {
        if (!isOnMainThread()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
}
