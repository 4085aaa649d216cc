/*
 * Starts the mobile ads SDK when run and reports completion through InitCompleteListener. It opens
 * a performance trace, builds a request configuration holding only the fixed device id, and adds
 * adapter settings only when AdManager has an app-open unit id, otherwise setting
 * manager.mediationDisabled. When gt0.a.b() is false, a one-thread executor is created for WebView
 * work. The shared component is then created once under a lock and given the configuration. The
 * callback wrapped in mc1 is passed to k00.h_2.e, and gh.a_2.b is set last.
 */
package app.admob

import ads_mobile_sdk.et0
import ads_mobile_sdk.fb0_2
import ads_mobile_sdk.ft0
import ads_mobile_sdk.gt0
import ads_mobile_sdk.mc1
import ads_mobile_sdk.qq2
import ads_mobile_sdk.uc1
import ads_mobile_sdk.vb3
import ads_mobile_sdk.yv_2
import ad.appopen.AdManager
import ad.appopen.PresenterTimestamp
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import com.google.firebase.perf.FirebasePerformance
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.time.Duration
import kotlin.time.DurationUnit

class SessionCallbackImpl(val manager: AdmobManager, val applicationId: String, val startInfo: PresenterTimestamp) : Runnable {
    override fun run() {
        val perfTrace = FirebasePerformance.getInstance().newTrace("AdmobMediationInit")
        perfTrace.start()
        val start = SystemClock.elapsedRealtime()
        val initExtras = Bundle()
        val config = jh.b0_2(
            jh.b0_2.a_2.MAX_AD_CONTENT_RATING_UNSPECIFIED,
            arrayListOf("B3EEABB8EE11C2BE770B684D95219ECB"),
            jh.b0_2.b_2.DEFAULT
        )
        val adManager = AdManager.getInstance()

        val adapterConfig = adManager.config
        // A null config or an empty app-open unit id leaves adapter settings null; otherwise
        // lh.a_2 gets 0 and a one-element class-name set.
        val adapterConfig2 = if (adapterConfig == null || TextUtils.isEmpty(adapterConfig.appOpenAdUnitId)) {
            manager.mediationDisabled = true
            null
        } else {
            lh.a_2(0L, setOf("com.google.android.libraries.ads.mobile.sdk.MobileAds"))
        }
        val initConfig = lh.c_2(applicationId, config, initExtras, adapterConfig2)
        val context = manager.context
        val callback = InitCompleteListener(manager, perfTrace, start, startInfo)
        val applicationContext = context.applicationContext
        // Rejects a context whose application context is not an Application, with the message
        // shown, before any SDK state is changed.
        if (applicationContext !is Application) {
            throw IllegalArgumentException("The provided application context is not an instance of Application. The Google Mobile Ads SDK should not be used from contexts like BroadcastReceivers, only Services and Activities.")
        }
        val componentHolder = gt0.a
        if (!componentHolder.b()) {
            // Initializes WebView on its own single background thread
            val executor = ThreadPoolExecutor(
                1, 1, Duration.ZERO.toLong(DurationUnit.SECONDS),
                TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>(), vb3(null, "WebView")
            )
            k00.h_2.c(k00.n0_2.a(k00.p1_2(yv_2(executor))), null, null, et0(applicationContext, null), 3)
        }
        // Cleared before the component is built; AdmobManager.setTestDeviceEnabled throws while
        // this is true.
        gt0.b = false
        val componentFactory = ft0(context, applicationContext, initConfig)
        // The null check and the assignment share one lock, so concurrent runs create the
        // component at most once and all get the same instance.
        val component = synchronized(componentHolder) {
            if (componentHolder.a == null) {
                componentHolder.a = componentFactory.invoke()
            }
            componentHolder.a
        } as fb0_2
        (component.a1.get() as qq2).a(config)
        val uc = component.T2.get() as uc1
        k00.h_2.e(mc1(uc, callback, null))
        // Written under the lock of gh.a_2.a as the final step, after the completion callback has
        // been passed on.
        synchronized(gh.a_2.a) {
            gh.a_2.b = true
        }
    }
}
