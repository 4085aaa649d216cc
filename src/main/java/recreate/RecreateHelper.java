/*
 * Looks up, once at class load, the private Activity fields and ActivityThread methods needed to
 * stop an activity by its token, and holds a lifecycle watcher that uses them. Each lookup catches
 * every Throwable and yields null, so later code must treat every handle as optional. The watcher
 * notes when its activity starts and is destroyed. On a later pause of an activity with the
 * expected token and hash code, it posts the stop call to the front of the main looper's queue.
 */
package recreate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection handles for recreating an activity on old API levels without its onStop being lost:
 * the activity's token and main thread, and the main thread's stop and relaunch methods. Any
 * handle that is not found stays null.
 */
public final class RecreateHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Declared before the method lookups because static initializers run in textual order. Placed
     * below them, findStopMethod and findRelaunchMethod would see null and return null.
     */
    public static final Class<?> activityThreadClass = findActivityThreadClass();
    public static final Field mainThreadField = findField("mMainThread");
    public static final Field tokenField = findField("mToken");
    /**
     * The three-argument form with a reason string is preferred; queueOnStop falls back to the
     * two-argument form only when this handle is null.
     */
    public static final Method stopMethod = findStopMethod(true);
    public static final Method legacyStopMethod = findStopMethod(false);
    public static final Method relaunchMethod = findRelaunchMethod();

    private RecreateHelper() {
    }

    private static Class<?> findActivityThreadClass() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field findField(String name) {
        try {
            // getDeclaredField searches Activity itself only, not its superclasses.
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method findStopMethod(boolean withReason) {
        if (activityThreadClass == null) {
            return null;
        }
        try {
            Method method = withReason
                    ? activityThreadClass.getDeclaredMethod("performStopActivity", IBinder.class, boolean.class, String.class)
                    : activityThreadClass.getDeclaredMethod("performStopActivity", IBinder.class, boolean.class);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method findRelaunchMethod() {
        if (activityThreadClass == null) {
            return null;
        }
        try {
            Class<?> listClass = java.util.List.class;
            Method method = activityThreadClass.getDeclaredMethod("requestRelaunchActivity", IBinder.class,
                    listClass, listClass, int.class, boolean.class, android.content.res.Configuration.class,
                    android.content.res.Configuration.class, boolean.class, boolean.class);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Watches the activity being recreated: when it is paused after being destroyed without having
     * been stopped again, its stop is queued on the main thread so the old instance gets onStop.
     */
    public static final class LifecycleCheckCallbacks implements Application.ActivityLifecycleCallbacks {
        public Object currentlyRecreatingToken;
        public Activity activity;
        /**
         * Taken from the activity at construction; queueOnStop skips any paused activity whose
         * hashCode differs, even when its token matches.
         */
        public final int recreatingHashCode;
        public boolean started;
        public boolean destroyed;
        public boolean stopQueued;

        public LifecycleCheckCallbacks(Activity activity) {
            this.activity = activity;
            this.recreatingHashCode = activity.hashCode();
        }

        @Override
        public void onActivityCreated(Activity a, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(Activity a) {
            if (activity == a) {
                started = true;
            }
        }

        @Override
        public void onActivityResumed(Activity a) {
        }

        @Override
        public void onActivityPaused(Activity a) {
            // Acts once at most, and only after the watched activity was destroyed without having
            // been seen starting. If queueOnStop returns false, no flag changes, so a later pause
            // can try again.
            if (destroyed && !stopQueued && !started && queueOnStop(currentlyRecreatingToken, recreatingHashCode, a)) {
                stopQueued = true;
                currentlyRecreatingToken = null;
            }
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            // Drops the reference so the watcher does not keep the destroyed activity alive.
            if (activity == a) {
                activity = null;
                destroyed = true;
            }
        }

        private static boolean queueOnStop(Object token, int hashCode, Activity a) {
            try {
                final Object currentToken = tokenField.get(a);
                // Tokens are compared by identity; until SetTokenRunnable has stored a token,
                // currentlyRecreatingToken is null and a non-null token never matches.
                if (currentToken != token || a.hashCode() != hashCode) {
                    return false;
                }
                final Object mainThread = mainThreadField.get(a);
                // The token and main thread are captured now. postAtFrontOfQueue runs the stop
                // ahead of every message already waiting on the main looper.
                mainHandler.postAtFrontOfQueue(() -> {
                    try {
                        if (stopMethod != null) {
                            stopMethod.invoke(mainThread, currentToken, false, "AppCompat recreation");
                        } else {
                            legacyStopMethod.invoke(mainThread, currentToken, false);
                        }
                    } catch (Throwable ignored) {
                        // The old instance just misses its onStop.
                    }
                });
                return true;
            } catch (Throwable t) {
                // Any reflection failure, including a null field handle that throws, counts as not
                // queued.
                return false;
            }
        }
    }
}
