/*
 * Runnable that picks one of three actions on its stored target by an integer type. Type 0 calls
 * c() on an h02, and type 1 hands a MaxFullscreenAdImpl to the static MaxFullscreenAdImpl.o. Any
 * other type checks whether an AppLockSecureBaseActivity has been away long enough to need
 * relocking. The target must be of the class the type expects, or the cast throws
 * ClassCastException.
 */
package app.util2;

import ads_mobile_sdk.h02;

import android.os.SystemClock;

import app.core.ThLogger;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;

import ora.lib.applock.ui.activity.AppLockSecureBaseActivity;

public final class ActionRunnable implements Runnable {
    public final Object target;
    public final int type;

    public ActionRunnable(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        final int type = this.type;
        final Object target = this.target;
        // Every type other than 0 and 1, negatives included, falls to the app-lock branch.
        switch (type) {
            case 0:
                final h02 task = (h02) target;
                task.c();
                return;
            case 1:
                MaxFullscreenAdImpl.o((MaxFullscreenAdImpl) target);
                return;
            default:
                final AppLockSecureBaseActivity appLockSecureBaseActivity = (AppLockSecureBaseActivity) target;
                final ThLogger logger = AppLockSecureBaseActivity.logger;
                // A finishing activity is left alone, so its lock state is not changed.
                if (!appLockSecureBaseActivity.isFinishing()) {
                    final long n = SystemClock.elapsedRealtime() - AppLockSecureBaseActivity.lastStartTime;
                    // Math.abs also counts a lastStartTime later than now. Example: 2000 ms since
                    // the start relocks, while 800 ms leaves the state as it is.
                    if (Math.abs(n) > 1500L) {
                        AppLockSecureBaseActivity.logger.debug("Go to home or covered by Other app, set to lock. Interval: " + n);
                        // This clears the shared static unlocked flag for every instance, but only
                        // this instance is marked as needing to lock.
                        AppLockSecureBaseActivity.isUnlocked = false;
                        appLockSecureBaseActivity.needToLock = true;
                    }
                }
                return;
        }
    }
}
