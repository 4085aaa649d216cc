/*
 * Base for screens that can call AppLockManager.lock when they start again. isUnlocked and
 * lastStartTime are static and shared by every subclass, while needToLock, passLockForNextStop and
 * disableLock belong to each instance. onStart records the start time and calls lock when
 * needToLock is set and the app is not unlocked; once unlocked, it clears needToLock. onStop posts
 * an ActionRunnable after 500 ms, unless the activity is finishing or a one-shot pass is set. The
 * disable_lock intent extra turns all of this off.
 */
package ora.lib.applock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;

import app.util2.ActionRunnable;

import app.applock.AppLockManager;

import app.core.ThLogger;

import mvp.AppView;

import ora.lib.common.ui.activity.AppBaseActivity;

public abstract class AppLockSecureBaseActivity<P extends AppView> extends AppBaseActivity<P> {
    public static final ThLogger logger = ThLogger.forClass(AppLockSecureBaseActivity.class);
    /**
     * Elapsed realtime of the most recent onStart in any subclass.
     */
    public static long lastStartTime = 0;
    public static boolean isUnlocked = false;
    public boolean needToLock = false;
    /**
     * One-shot: the next onStop on an activity that is not finishing clears it and skips the
     * delayed post.
     */
    public boolean passLockForNextStop = false;
    /**
     * Read once from the intent in onCreate; when true, the saved-state, onStart and onStop lock
     * steps are all skipped.
     */
    public boolean disableLock = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            disableLock = intent.getBooleanExtra("disable_lock", false);

        }

        // A fresh launch keeps needToLock false; only a recreated instance restores it.
        if (savedInstanceState != null && !disableLock) {
            // The saved flag is read and restored into needToLock
            needToLock = savedInstanceState.getBoolean("NEED_TO_LOCK", false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        if (!disableLock) {
            outState.putBoolean("NEED_TO_LOCK", needToLock);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (!disableLock) {
            // elapsedRealtime counts time since boot, sleep included, so clock changes do not
            // affect it.
            lastStartTime = SystemClock.elapsedRealtime();

            logger.debug("onStart, class: " + getClass());

            // A pending lock is applied only while the shared state says the app is not unlocked.
            if (!isUnlocked && needToLock) {
                AppLockManager.lock(this, 4, null, false,
                        false, false);
            }

            // Once unlocked, the pending flag is dropped, so this instance does not lock on a
            // later start.
            if (isUnlocked && needToLock) {
                needToLock = false;
            }
        }
    }

    @Override
    public final void onStop() {

        super.onStop();
        if (!disableLock) {

            logger.debug("onStop, class: " + getClass());

            // A finishing activity never schedules the delayed post.
            if (!isFinishing()) {
                if (passLockForNextStop) {
                    passLockForNextStop = false;
                    logger.debug("mPassLockForNextStop is true, don't lock");
                    return;
                }

                // The runnable gets this activity and the value 2, and runs after 500 ms on a
                // Handler tied to the current thread's looper.
                new Handler().postDelayed(new ActionRunnable(this, 2), 500);
            }
        }
    }
}
