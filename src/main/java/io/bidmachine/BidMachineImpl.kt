/*
 * Holds the SDK's process-wide state in one lazily created instance and turns stored consent data
 * and init-server responses into session configuration. buildSession reads consent values from the
 * consent storage's SharedPreferences, runs every regime detector, and merges each regime's group
 * restrictions into one SessionConfig; loadSessionForContext feeds it the restriction mode saved
 * in the SDK prefs. handleInitResponse copies an init response into shared holders such as
 * trackEvents, the token config cache and the placement-control cache, then hands an analytics
 * task to MainThreadExecutor. The companion's initialize runs its setup once per process, guarded
 * by the initialized flag.
 */
package io.bidmachine

import adcache.AdCacheConfig
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import androidx.datastore.preferences.protobuf.o_2
import androidx.datastore.preferences.protobuf.v_2
import com.ralrero.protobuf.Struct
import com.ralrero.protobuf.Value
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.o0_2
import config.ConfigProvider
import app.cylalix.BmifvHolder
import app.cylalix.PlatformPrivacySettings
import app.cylalix.PrivacyConfig
import app.cylalix.PrivacyGroupRestrictions
import core.PrivacyRegime
import app.cylalix.PrivacyState
import core.RegimeSwitchMap
import app.cylalix.RestrictionModeMapper
import app.cylalix.SessionConfig
import app.cylalix.XorBase64Encoder
import events.EventConfigMapper
import io.bidmachine.analytics.BidMachineAnalytics
import io.bidmachine.protobuf.AdExtension
import io.bidmachine.protobuf.InitResponse
import io.bidmachine.protobuf.sdk.RestrictionMode
import logging.LogLevel
import monitor.BreakInMonitor
import ad.mraid.MraidHolder
import prefs.PrefsUtil
import prefs.StorageProviders
import time.TimeSource
import util.Logger
import util.MainThreadExecutor
import java.util.EnumMap
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Singleton holding the SDK's runtime state.
 *
 * Call [getInstance] to access.
 */
class BidMachineImpl {

    val sessionCallbackHolder = SessionCallback()
    var sessionListener: SessionListener? = null

    var appContext: Context? = null
    var appKey: String? = null
    var publisher: Publisher? = null

    /**
     * Callbacks waiting for initialization to end; a concurrent set, so callers can add to it
     * while notifyInitializationFinished iterates it, and that method empties it after dispatching
     * each entry once.
     */
    val initCallbacks = CopyOnWriteArraySet<InitializationCallback>()
    /**
     * Both flags are set by notifyInitializationFinished, which marks initFinished true before
     * clearing initializing.
     */
    val initializing = AtomicBoolean(false)
    val initFinished = AtomicBoolean(false)
    var testMode: Boolean = false

    val configHolder: BreakInMonitor = BreakInMonitor(null)
    val configProvider: ConfigProvider = ConfigProvider(configHolder)
    /**
     * Starts with an all-null PrivacyState, so buildSession has a state object to hand to the
     * regime detectors before any consent values are set.
     */
    val privacyConfig: PrivacyConfig = PrivacyConfig()
        .also { it.privacyState = PrivacyState(null, null, null, null, null, null, null, null) }

    /**
     * One floor of 0.01 is registered under a random UUID key, so each instance gets a different
     * key.
     */
    val priceFloorParams: PriceFloorParams = PriceFloorParams()
        .addPriceFloor(UUID.randomUUID().toString(), 0.01)

    val appParams: AppParams = AppParams (AppParamsSource())
    val deviceParams: DeviceParams = DeviceParams(DeviceConnectionParams())

    val trackingManager: TrackingManager = TrackingManager()

    val sessionFactory: SessionFactory = SessionFactory()
    /**
     * handleInitResponse clears this map and refills it from the init response's event list;
     * JvmField exposes it to Java as a plain field.
     */
    @kotlin.jvm.JvmField val trackEvents: EnumMap<TrackEventType, Any> = EnumMap(TrackEventType::class.java)
    @kotlin.jvm.JvmField val listeners: CopyOnWriteArrayList<Any> = CopyOnWriteArrayList()
    val networkRegistry: NetworkRegistry = NetworkRegistry()
    val bmifvProvider: BmifvHolder = BmifvHolder()
    val timeSource: TimeSource = TimeSource()
    val assetCacheInitializer: BidMachineAssetCacheInitializer = BidMachineAssetCacheInitializer()

    val installInfoProvider: InstallInfoProvider = InstallInfoProvider()

    var targetingParams: TargetingParams = TargetingParams()

    init {
        CustomParams()
    }

    /**
     * adRequestTmax and adNetworksLoadingTimeout are copied from each init response and stay 0
     * until the first response arrives.
     */
    @JvmField var adRequestTmax: Int = 0
    @JvmField var adNetworksLoadingTimeout: Int = 0
    @JvmField var sessionStartTime: Long = 0L
    /**
     * Cache for getBootupTime; 0 means it has not been computed yet in this process.
     */
    var bootupTime: Long = 0L

    /**
     * Returns the provider's cached id, treating an empty string like null; otherwise obtains one
     * through obtainBMIFV with the provider's idSource and caches it on the provider, where a null
     * result is stored too, so the next call asks again.
     */
    fun getBmifv(context: Context): String? {
        val provider = bmifvProvider
        var bmifv = provider.bmifv
        // Loads the storage providers.
        StorageProviders.current
        if (bmifv == null || bmifv.length == 0) {
            bmifv = null
        }
        if (bmifv == null) {
            val obtained = BidMachineSharedPreferenceKt.obtainBMIFV(context, provider.idSource)
            provider.bmifv = obtained
            return obtained
        }
        return bmifv
    }

    /**
     * Hands every queued callback to the main thread and then clears the queue, so a later call
     * does not notify the same callbacks twice.
     */
    fun notifyInitializationFinished() {
        Logger.debug("Notify initialization finished")
        initFinished.set(true)
        initializing.set(false)

        val callbacks = initCallbacks
        for (callback in callbacks) {
            if (callback != null) {
                MainThreadExecutor.post(com.unity3d.services.core.properties.b_2(callback, 2))
            }
        }
        callbacks.clear()
    }

    /**
     * Builds the SessionConfig for the current session id: gathers platform consent values, asks
     * every detector in PrivacyConfig.regimeDetectors for a regime, picks each regime's group
     * restrictions for the restriction mode, and merges them; a privacyAgreements of 0 is replaced
     * by 1, and that adjusted value is what the SessionConfig carries.
     */
    fun buildSession(privacyAgreements: Int): SessionConfig {
        var restrictionMode = privacyAgreements
        val sessionId = SessionManager.get().getSessionId()

        val privacyState = privacyConfig.privacyState
        val consentStorage = privacyConfig.consentStorage
        // Without consent storage every platform value is null, so the detectors see no platform
        // consent at all.
        val platformPrivacy = if (consentStorage == null) {
            Logger.tagged.log("PrivacyManager") { "Consent storage is not initialized" }
            PlatformPrivacySettings(null, null, null, null, null, null, null)
        } else {
            val prefs = consentStorage.preferences as SharedPreferences
            val consentString = PrefsUtil.getString(prefs, "IABConsent_ConsentString")
            // Only the string "1" maps to true; any other stored string gives false and a null
            // string gives null.
            val subjectToGdpr = PrefsUtil.getString(prefs, "IABConsent_SubjectToGDPR")?.let { it == "1" }
            val tcString = PrefsUtil.getString(prefs, "IABTCF_TCString")
            // The value is read through prefs.all so that both Int and Long entries are accepted;
            // another type, a missing key or a read failure yields null.
            val gdprAppliesValue: Int? = try {
                if (prefs.contains("IABTCF_gdprApplies")) {
                    when (val value = prefs.all["IABTCF_gdprApplies"]) {
                        is Int -> value
                        is Long -> value.toInt()
                        else -> null
                    }
                } else {
                    null
                }
            } catch (e: Throwable) {
                null
            }
            // Only 0 and 1 are valid values.
            val gdprApplies = gdprAppliesValue?.takeIf { it == 0 || it == 1 }?.let { it == 1 }
            val usPrivacy = PrefsUtil.getString(prefs, "IABUSPrivacy_String")
            val gppString = PrefsUtil.getString(prefs, "IABGPP_HDR_GppString")
            // The SID string is split on underscores and non-numeric parts are dropped, e.g.
            // "2_7_x" gives [2, 7], and a string with no numeric parts gives an empty list.
            val gppSidParts = PrefsUtil.getString(prefs, "IABGPP_GppSID")?.split("_")
            val gppSids = if (gppSidParts != null && gppSidParts.isNotEmpty()) {
                gppSidParts.mapNotNull { it.toIntOrNull() }
            } else {
                null
            }
            PlatformPrivacySettings(consentString, subjectToGdpr, tcString, gdprApplies, usPrivacy, gppString, gppSids)
        }

        // Detectors that return null contribute nothing.
        var regimes: List<PrivacyRegime> = PrivacyConfig.regimeDetectors
            .map { it.detect(privacyState, platformPrivacy) }
            .filterNotNull()
        // NONE is dropped whenever any other regime was detected, e.g. [NONE, X] becomes [X],
        // while a list holding only NONE stays as it is.
        val withoutNone = regimes.minus(PrivacyRegime.NONE)
        if (withoutNone.isNotEmpty()) {
            regimes = withoutNone
        }
        if (restrictionMode == 0) {
            restrictionMode = 1
        }

        val pass = PrivacyGroupRestrictions.Action.PASS
        // An empty detector result is treated as NONE for the restriction lookup, while the
        // SessionConfig below still receives the empty regimes list.
        val appliedRegimes = if (regimes.isEmpty()) listOf(PrivacyRegime.NONE) else regimes
        // Restrictions of each regime, depending on the restriction mode.
        val regimeRestrictions = appliedRegimes.map { regime ->
            val mask = PrivacyGroupRestrictions.Action.MASK
            // Chooses by the regime's ordinal and by the RegimeSwitchMap entry for the restriction
            // mode; ordinal 4 passes every group whatever the mode, ordinal 3 passes every group
            // in all three mode cases, and a mapped value other than 1 to 3 throws
            // NoWhenBranchMatchedException.
            when (regime.ordinal) {
                0 -> when (RegimeSwitchMap.byRestrictionMode[v_2.a(restrictionMode)]) {
                    1 -> PrivacyGroupRestrictions(31)
                    2 -> PrivacyGroupRestrictions(mask, mask, mask, mask, mask)
                    3 -> PrivacyGroupRestrictions(pass, pass, pass, pass, pass)
                    else -> throw NoWhenBranchMatchedException()
                }
                1 -> when (RegimeSwitchMap.byRestrictionMode[v_2.a(restrictionMode)]) {
                    1 -> PrivacyGroupRestrictions(17)
                    2 -> PrivacyGroupRestrictions(mask, pass, pass, pass, mask)
                    3 -> PrivacyGroupRestrictions(pass, pass, pass, pass, pass)
                    else -> throw NoWhenBranchMatchedException()
                }
                2 -> when (RegimeSwitchMap.byRestrictionMode[v_2.a(restrictionMode)]) {
                    1 -> PrivacyGroupRestrictions(17)
                    2 -> PrivacyGroupRestrictions(mask, pass, pass, pass, mask)
                    3 -> PrivacyGroupRestrictions(pass, pass, pass, pass, pass)
                    else -> throw NoWhenBranchMatchedException()
                }
                3 -> when (RegimeSwitchMap.byRestrictionMode[v_2.a(restrictionMode)]) {
                    1 -> PrivacyGroupRestrictions(pass, pass, pass, pass, pass)
                    2 -> PrivacyGroupRestrictions(pass, pass, pass, pass, pass)
                    3 -> PrivacyGroupRestrictions(pass, pass, pass, pass, pass)
                    else -> throw NoWhenBranchMatchedException()
                }
                4 -> PrivacyGroupRestrictions(pass, pass, pass, pass, pass)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Keep the greater action of each group across all regimes.
        var restrictions = PrivacyGroupRestrictions(pass, pass, pass, pass, pass)
        for (other in regimeRestrictions) {
            // Starting from all PASS, a group ends as PASS only if no regime returned a greater
            // action for it under maxOf's ordering.
            restrictions = PrivacyGroupRestrictions(
                maxOf(restrictions.first, other.first),
                maxOf(restrictions.second, other.second),
                maxOf(restrictions.third, other.third),
                maxOf(restrictions.fourth, other.fourth),
                maxOf(restrictions.fifth, other.fifth)
            )
        }

        // The merged restrictions, the privacy state and the platform values are bundled into one
        // DataRestrictionsImpl, and an XorBase64Encoder is built from the same session id.
        val privacyRestrictions = io.bidmachine.DataRestrictionsImpl(restrictions, privacyState, platformPrivacy)
        return SessionConfig(sessionId, restrictionMode, privacyState, platformPrivacy,
            regimes, restrictions, privacyRestrictions,
            XorBase64Encoder(sessionId))
    }

    /**
     * Applies an init response to shared state: auction URL, event configuration, session reset
     * timing, timeouts, token configurations, cache placement controls, the MRAID script and the
     * restriction mode, which goes with the session id and key into an AnalyticsInitTask run
     * through MainThreadExecutor with appContext; the token cache is cleared before being
     * refilled, so formats absent from the new response lose their old entries.
     */
    fun handleInitResponse(sessionId: String, initResponse: InitResponse, tokenEncryptionKey: String) {
        UrlProvider.setAuctionUrlFromInit(initResponse.endpoint)

        trackEvents.also { it.clear() }.also { EventConfigMapper.fill(it, initResponse.eventList) }
        val eventConfiguration = initResponse.eventConfiguration
        // The protobuf default instance stands for an unset field and is stored as null instead.
        configHolder.eventConfiguration =
            if (eventConfiguration === AdExtension.EventConfiguration.getDefaultInstance()) null else eventConfiguration

        SessionManager.get().setSessionResetAfter(initResponse.sessionResetAfter)

        adRequestTmax = initResponse.adRequestTmax
        adNetworksLoadingTimeout = initResponse.adNetworksLoadingTimeout
        o_2.a = initResponse.showWithoutInternet

        val configs = initResponse.tokenConfigurationsList
        val cache = TokenConfigCache.configurations
        cache.clear()
        if (configs != null) {
            for (config in configs) {
                // Configs whose type names no AdFormat are skipped, and a later config of the same
                // format replaces an earlier one.
                val format = AdFormat.byRemoteName(config.type) ?: continue
                cache[format] = config
            }
        }

        val placementControl =
            initResponse.adCachePlacementControlMap
        // When no map is present, the previously stored placement controls are kept.
        if (placementControl != null) {
            val ctrlCache = CachePlacementCache.placementControls
            ctrlCache.clear()
            ctrlCache.putAll(placementControl)

            val interstitialParams =
                placementControl[AdsType.Interstitial.getName()]
            // Interstitial and rewarded maxCacheSize are summed, a missing entry counting as 0,
            // and cacheSize is only written when the sum exceeds 5, e.g. 3 + 4 = 7 sets it to 7
            // while 2 + 3 = 5 leaves it unchanged.
            var numOfAdsToCache =
                interstitialParams?.maxCacheSize ?: 0

            val rewardedParams = placementControl[AdsType.Rewarded.getName()]
            numOfAdsToCache += rewardedParams?.maxCacheSize ?: 0

            if (numOfAdsToCache > 5 && (numOfAdsToCache) > 0) {
                AdCacheConfig.cacheSize = numOfAdsToCache
            }
        }

        val extras = initResponse.extras
        val internal: Struct = extras.internal
        // mraid_js is used only when it holds a string value; otherwise MraidHolder.mraidJs is
        // reset to null.
        val mraidJsValue =
            internal.fieldsMap["mraid_js"] as Value?
        MraidHolder.mraidJs = if (mraidJsValue != null && mraidJsValue.hasStringValue())
            mraidJsValue.stringValue
        else
            null

        val restrictionMode: RestrictionMode? = initResponse.restrictionMode
        // The enum is mapped through RestrictionModeMapper.switchMap to 1, 2 or 3; a null mode or
        // any other mapped value gives 0.
        val restrictionModeValue = if (restrictionMode != null) when (RestrictionModeMapper.switchMap[restrictionMode.ordinal]) {
            1 -> 1
            2 -> 2
            3 -> 3
            else -> 0
        } else 0

        // Posted after every field above has been written, so the task, which receives this
        // instance, reads the values from this response.
        MainThreadExecutor.execute(appContext, AnalyticsInitTask(this, sessionId, initResponse, tokenEncryptionKey, restrictionModeValue))
    }

    /**
     * A missing restriction_mode key reads as -1, and the fallback 0 is then turned into 1 by
     * buildSession.
     */
    fun loadSessionForContext(context: Context): SessionConfig {
        val restrictionModeOrdinal =
            PrefsUtil.getInt(BidMachinePrefs.getPrefs(context), "restriction_mode", -1)
        val restrictionMode = v_2.b(3).firstOrNull { v_2.a(it) == restrictionModeOrdinal } ?: 0 // 0 when no stored mode matches
        return buildSession(restrictionMode)
    }

    /**
     * Estimates boot time as wall-clock time minus elapsedRealtime and keeps the stored value
     * unless the two differ by more than the threshold, e.g. stored 1,000,000 against computed
     * 1,002,000 keeps 1,000,000, while computed 1,005,000 replaces and persists it; the result is
     * cached in bootupTime for later calls.
     */
    fun getBootupTime(context: Context): Long {
        if (bootupTime != 0L) {
            return bootupTime
        }
        val prefs = BidMachinePrefs.getPrefs(context)
        // A missing stored value reads as 0, which differs from an estimate taken on a normally
        // set clock by far more than the threshold, so the first call stores a fresh value.
        var calculatedBootupTime = PrefsUtil.getLong(prefs, "last_bootup_time", 0L)
        val newBootupTime = System.currentTimeMillis() - SystemClock.elapsedRealtime()

        val eps = kotlin.math.abs(calculatedBootupTime - newBootupTime)

        val threshold = 3000L // 3 seconds

        if (eps > threshold) {
            calculatedBootupTime = newBootupTime
            PrefsUtil.putLong(prefs, "last_bootup_time", calculatedBootupTime)
        }

        return calculatedBootupTime.also { bootupTime = it }
    }

    inner class SessionCallback : SessionListener.Callback {

    }

    /**
     * Keeps only the application context of the context it is given.
     */
    class AppContextHolder(context: Context) {
        @JvmField val appContext: Context = context.applicationContext
    }

    companion object {
        @Volatile
        @JvmField
        var instance: BidMachineImpl? = null
        @JvmField
        val initialized = AtomicBoolean(false)

        init {
            // Prefixes log messages while test mode is on.
            Logger.formatter = object : o0_2() {
                override fun o(source: Any?, message: String?, level: LogLevel?, error: Throwable?): String? {
                    val formatted = super.o(source, message, level, error)
                    // Calls getInstance for each formatted message, so logging creates the
                    // singleton if it does not exist yet.
                    return if (getInstance().testMode) "(TEST MODE) $formatted" else formatted
                }
            }
            Logger.applySettings(Logger.settings)
        }

        /**
         * Reads the volatile instance without locking first, then re-reads it under the class
         * lock, so racing threads end up sharing one instance.
         */
        @JvmStatic
        fun getInstance(): BidMachineImpl {
            val result = instance
            if (result != null) {
                return result
            }
            synchronized(BidMachineImpl::class.java) {
                val result2 = instance
                if (result2 != null) {
                    return result2
                }
                val synchronizedInstance = BidMachineImpl()
                instance = synchronizedInstance
                return synchronizedInstance
            }
        }

        /**
         * The body runs only on the first call per process because initialized is flipped with
         * compareAndSet, and later calls return at once even if steps of that first run failed;
         * lifecycle callbacks are registered only when the application context is an Application,
         * and ActivityTracker.registered keeps them from being registered twice.
         */
        @JvmStatic
        fun initialize(context: Context) {
            if (initialized.compareAndSet(false, true)) {
                // Sets up the main-thread executor.
                MainThreadExecutor.handler
                try {
                    if (ActivityTracker.registered.compareAndSet(false, true)) {
                        try {
                            val applicationContext = context.applicationContext
                            if (applicationContext is Application) {
                                applicationContext.registerActivityLifecycleCallbacks(ActivityTracker.LifecycleCallbacks())
                            }
                        } catch (e: Throwable) {
                            Logger.error(e)
                        }
                    }
                } catch (e: Throwable) {
                    // Initialization goes on without activity tracking.
                }
                try {
                    BidMachineAnalytics.initialize(context)
                } catch (e: Throwable) {
                    // Initialization goes on without analytics.
                }
            }
        }
    }
}
