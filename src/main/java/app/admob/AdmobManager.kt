/*
 * Holds one provider per ad format together with the SDK start flags, and rebuilds the request
 * settings whenever test-device mode changes. setTestDeviceEnabled stores the flag. Once
 * initialized is true, it also passes a fresh configuration from createRequestConfiguration to
 * gh.a_2.b and logs the test-device check. The companion turns an adapter-status result into one
 * analytics event keyed by short adapter names. onMediationInitialized marks the presenter
 * initialized and either schedules the app-open load with a 1000 ms fallback or starts secondary
 * ads at once. It then replays the native, full-screen native and banner requests that were queued
 * before initialization.
 */
package app.admob

import ads_mobile_sdk.fb0_2
import ads_mobile_sdk.gt0
import ads_mobile_sdk.qq2
import ad.appopen.AdContainerManager
import ad.appopen.AdManager
import ad.appopen.AdsUtils
import ad.appopen.AppOpenStateListener
import ad.appopen.FullScreenNativeTask
import ad.appopen.PresenterTimestamp
import ad.appopen.Registry
import adtype.AdType
import android.os.SystemClock
import android.text.TextUtils
import app.lifecycle.Analytics
import app.core.ThLogger
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import ora.security.MainApplication

/**
 * Every provider is built in the constructor, so all seven exist before any SDK call; the two
 * NativeAdProvider instances differ only in the boolean they receive.
 */
class AdmobManager(application: MainApplication) {
    @JvmField val context = application.applicationContext
    @JvmField val configStore: InterstitialAdProvider = InterstitialAdProvider(application)
    @JvmField val bannerStore: AdmobRewardedAdProvider = AdmobRewardedAdProvider(application)
    @JvmField val interstitialStore: AdmobRewardedInterstitialAdProvider = AdmobRewardedInterstitialAdProvider(application)
    @JvmField val rewardedStore: NativeAdProvider = NativeAdProvider(false)
    @JvmField val rewardedInterstitialStore: NativeAdProvider = NativeAdProvider(true)
    @JvmField val appOpenStore: BannerAdProvider = BannerAdProvider(application)
    @JvmField val adState: AppOpenAdProvider = AppOpenAdProvider(application)

    /**
     * Volatile, like the two flags below, so a write made on one thread is seen at once by reads
     * on another.
     */
    @Volatile
    @JvmField
    var initializing: Boolean = false

    @Volatile
    @JvmField
    var initialized: Boolean = false

    /**
     * Set to true by SessionCallbackImpl.run when AdManager has no config or no app-open unit id,
     * in which case the SDK is started without adapter settings.
     */
    @Volatile
    @JvmField
    var mediationDisabled: Boolean = false

    @JvmField
    var muted: Boolean = false

    /** Whether the SDK is started on a background task that reads the app id from the manifest. */
    @JvmField
    var useAsyncInit: Boolean = false

    /** Set once the adapters left out of the first initialization were started. */
    @JvmField
    var remainingAdaptersInitialized: Boolean = false

    @JvmField
    var testDeviceEnabled: Boolean = false

    /**
     * Before initialized is set, only the flag changes; after that, the rebuilt configuration is
     * handed to gh.a_2.b at once.
     */
    fun setTestDeviceEnabled(enabled: Boolean) {
        testDeviceEnabled = enabled
        if (initialized) {
            gh.a_2.b(createRequestConfiguration())
            // Throws while gt0.b is set; SessionCallbackImpl.run clears it before building the
            // component. The configuration above has already been passed on when this check runs.
            if (gt0.b) {
                throw IllegalStateException("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.")
            }
            // The component is only used for the debug line below, which logs the test-device
            // result for this context.
            val component = gt0.a.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.") as fb0_2
            LOG.debug("isTestDevice: " + (component.a1.get() as qq2).a().a(context))
        }
    }

    /**
     * With test mode off the list is [fixed id]; with it on, the list is [MD5 of this device's
     * Android id, fixed id]. The rating and the last setting stay unspecified or default.
     */
    fun createRequestConfiguration(): jh.b0_2 {
        val deviceIds = arrayListOf("B3EEABB8EE11C2BE770B684D95219ECB")
        if (testDeviceEnabled) {
            val testDeviceId = AdsUtils.getAndroidIdMd5(context)
            LOG.debug("AdmobTestDeviceId: $testDeviceId")
            val testDeviceIds = Collections.singletonList(testDeviceId)
            // Clearing and re-adding puts the device hash first while keeping the fixed id in both
            // cases.
            deviceIds.clear()
            deviceIds.addAll(testDeviceIds)
            deviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB")
        }
        return jh.b0_2(jh.b0_2.a_2.MAX_AD_CONTENT_RATING_UNSPECIFIED, deviceIds, jh.b0_2.b_2.DEFAULT)
    }

    companion object {
        @JvmField val LOG: ThLogger = ThLogger.forClass(AdmobManager::class.java)

        /**
         * The event carries the given duration under "mediation" and each adapter's latency under
         * its short name; a null key is logged and counted as "unknown".
         */
        @JvmStatic
        fun logAdapterStatuses(eventName: String, status: lh.d_2, duration: Long) {
            val hashMap = HashMap<String, Any?>()
            hashMap["mediation"] = duration
            val adapterStatusMap = status.adapterStatusMap
            val list = ArrayList(adapterStatusMap.entries)
            // Sorting with LatencyComparator only orders the debug lines, since the HashMap sent
            // to analytics keeps no order.
            Collections.sort(list, LatencyComparator())

            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                val key: String? = entry.key
                var adapterName: String = "unknown"
                if (key != null) {
                    var shortName: String = key
                    val lastIndexOf = shortName.lastIndexOf(".")
                    // A trailing dot is rejected by the second test. For "x.Foo" the index 1 is
                    // below 4, so the name becomes "Foo". For "x." the index 1 is not below 1, so
                    // the key is kept whole.
                    if (lastIndexOf != -1 && lastIndexOf < shortName.length - 1) {
                        shortName = shortName.substring(lastIndexOf + 1)
                    }
                    adapterName = shortName
                }
                val adapterStatus = entry.value
                LOG.debug("adapter: $adapterName, state: ${adapterStatus.ready}, latency: ${adapterStatus.latency}, desc: ${adapterStatus.description}")
                // Adapters that share a short name share one entry, and the later one in sorted
                // order wins.
                hashMap[adapterName] = adapterStatus.latency
            }
            Analytics.getInstance().sendEvent(eventName, hashMap)
        }

        @JvmStatic
        fun onMediationInitialized(startInfo: PresenterTimestamp) {
            val mediationAdapter = startInfo.presenter
            val start = startInfo.timestamp
            val logger = AdManager.logger
            // The elapsed time is measured against startInfo.timestamp on the elapsedRealtime
            // clock.
            logger.info("AdMediation initialized, used ${SystemClock.elapsedRealtime() - start}ms")
            mediationAdapter.initialized = true
            logger.info("Load app open first after ad initialized")
            // Cancels any earlier fallback and removes the previous listener from Registry first,
            // so at most one app-open listener and one timeout are pending.
            mediationAdapter.mainHandler.removeCallbacks(mediationAdapter.secondaryLoadTimeoutTask)
            val appOpenStateListener = mediationAdapter.pendingLoadTask
            if (appOpenStateListener != null) {
                Registry.INSTANCE.items.remove(appOpenStateListener)
                mediationAdapter.pendingLoadTask = null
            }
            mediationAdapter.secondaryAdsTriggered = false
            val adsConfig = mediationAdapter.config
            // With an app-open unit configured, secondary ads wait for the app-open listener or
            // for secondaryLoadTimeoutTask after 1000 ms; without one they start now.
            if (adsConfig != null && !TextUtils.isEmpty(adsConfig.getAdUnitId(AdType.AppOpen))) {
                val listener = AppOpenStateListener(mediationAdapter)
                mediationAdapter.pendingLoadTask = listener
                val listeners = Registry.INSTANCE.items
                if (!listeners.contains(listener)) {
                    listeners.add(listener)
                }
                mediationAdapter.mainHandler.postDelayed(mediationAdapter.secondaryLoadTimeoutTask, 1000L)
            } else {
                logger.debug("App open is not configured, load secondary ads immediately")
                mediationAdapter.triggerSecondaryAdsLoad()
            }
            // The app-open load starts in both branches.
            mediationAdapter.appOpenLoader.loadAd()
            val adContainerManager = mediationAdapter.pendingPresenters
            AdContainerManager.logger.debug("==> resumePendingAds, pendingNative: ${adContainerManager.containerHolders.size}, pendingBanner: ${adContainerManager.adHolders.size}")
            // Each native request queued before initialization gets a presenter built for its own
            // listener, and the list is then emptied so nothing is replayed twice.
            val arrayList = adContainerManager.containerHolders
            val size = arrayList.size
            var i = 0
            while (i < size) {
                val viewGroupAdHolder = arrayList[i] as AdContainerManager.ViewGroupAdHolder
                viewGroupAdHolder.delegate = AdManager.getInstance().createNativeAdPresenter(viewGroupAdHolder.listener)
                i++
            }
            adContainerManager.containerHolders.clear()

            val pendingFullScreenNative = adContainerManager.pendingLoaders
            // size1 is read before the loop, so holders appended during it are not visited.
            val size1 = pendingFullScreenNative.size
            var i1 = 0
            while (i1 < size1) {
                val holder = pendingFullScreenNative[i1] as AdContainerManager.ViewGroupAdHolder
                i1++
                val adManager = AdManager.getInstance()
                val callback = holder.listener
                var pendingFullScreenNativeAdPresenter: AdManager.NativeAdPresenter? = null
                // If AdManager still reports not initialized, the request is queued again in a new
                // holder. Otherwise the second branch may post a presenter to the main handler.
                // The holder's delegate gets whatever was produced, or null.
                if (!adManager.initialized) {
                    AdManager.logger.debug("Ads is not initialized, create PendingFullScreenNativeAdPresenter")
                    val pendingPresenters = adManager.pendingPresenters
                    pendingFullScreenNativeAdPresenter = AdContainerManager.ViewGroupAdHolder(pendingPresenters, callback)
                    pendingPresenters.pendingLoaders.add(pendingFullScreenNativeAdPresenter)
                } else if (!TextUtils.isEmpty(null) && adManager.adPolicy.isAdEnabled()) {
                    val fullScreenNativeAdPresenter = AdmobNativeAdPresenter()
                    fullScreenNativeAdPresenter.listener = callback
                    adManager.mainHandler.post(FullScreenNativeTask(0, adManager, fullScreenNativeAdPresenter))
                    pendingFullScreenNativeAdPresenter = fullScreenNativeAdPresenter
                }
                holder.delegate = pendingFullScreenNativeAdPresenter
            }
            adContainerManager.pendingLoaders.clear()

            // Banners are replayed with their saved activity, container, scene and callback, and
            // the result of showBannerAd becomes the holder's delegate.
            val pendingBanners = adContainerManager.adHolders
            val size2 = pendingBanners.size
            var i2 = 0
            while (i2 < size2) {
                val activityAdHolder = pendingBanners[i2] as AdContainerManager.ActivityAdHolder
                activityAdHolder.delegate = AdManager.getInstance().showBannerAd(activityAdHolder.activity, activityAdHolder.container, activityAdHolder.adScene, activityAdHolder.callback)
                i2++
            }
            adContainerManager.adHolders.clear()
        }
    }
}
