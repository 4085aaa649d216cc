/*
 * Tracks activity lifecycle events: start and resume store the current activity in ActivityHolder,
 * and resume and pause post i1_2 and j1_2 to the main thread. Each non-empty handler runs inside
 * runCatching, so its failures are dropped instead of reaching the lifecycle dispatch.
 */
package io.bidmachine

import android.app.Activity
import android.app.Application
import android.os.Bundle
import common.ActivityHolder
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import util.MainThreadExecutor

abstract class k1_2 {
    class a_2 : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            runCatching {
                // The WeakReference stops the holder from keeping the activity alive once the
                // system releases it.
                ActivityHolder.activity = WeakReference(activity)
                MainThreadExecutor.post(i1_2())
            }
        }

        /**
         * Start only records the activity and posts nothing.
         */
        override fun onActivityStarted(activity: Activity) {
            runCatching {
                ActivityHolder.activity = WeakReference(activity)
            }
        }

        override fun onActivityPaused(activity: Activity) {
            runCatching {
                // Pausing posts j1_2, the counterpart to the i1_2 posted on resume.
                MainThreadExecutor.post(j1_2())
            }
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }
    }

    companion object {
        @JvmField
        val a = AtomicBoolean(false)
    }
}
