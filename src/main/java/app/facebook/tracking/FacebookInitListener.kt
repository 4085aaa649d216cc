package app.facebook.tracking

import android.content.Context

import com.facebook.appevents.r_2
import com.facebook.c_2

import app.bridge.DeferredActionRunnable

import app.core.BackgroundExecutor

/**
 * Callback run once the Facebook SDK has finished initializing.
 */
class FacebookInitListener(
    val tracker: FacebookEventTracker,
    val completion: DeferredActionRunnable
) : c_2.a_2 {

    // Called by the Facebook SDK when its initialization is done
    override fun a() {
        FacebookEventTracker.LOG.debug("Facebook SDK initialized")

        val app = tracker.application

        r_2.a_2.b(app, null)

        // The install referrer is checked only once
        val sp = app.getSharedPreferences("facebook_tracker", Context.MODE_PRIVATE)
        // The flag is written as soon as the send is queued, not when it finishes, so a failed
        // send is not retried on later starts. A missing preferences object counts as not yet
        // checked.
        if (sp == null || !sp.getBoolean("has_check_facebook_install_referrer", false)) {
            BackgroundExecutor.executor.execute { tracker.sendInstallReferrer() }
            app.getSharedPreferences("facebook_tracker", Context.MODE_PRIVATE)?.edit()
                ?.putBoolean("has_check_facebook_install_referrer", true)?.apply()
        }

        // Runs right away; the referrer send may still be pending on the background executor.
        completion.run()
    }
}
