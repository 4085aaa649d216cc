/*
 * Coordinates loading and showing of app-open, interstitial, rewarded, rewarded-interstitial,
 * native and banner ads. startLoading sets hasStartedLoading and calls initializeIfNeeded, which
 * goes on only when canInitialize is also true. It then hooks process foreground and background
 * events to resume or pause every loader, registers a network callback that can resume loading,
 * and starts mediation init with a timing listener. Until the initialized flag is set, banner and
 * native requests are parked in pendingPresenters. The show methods check the ShowGate policy,
 * readiness and a preloaded ad, and report any refusal through the caller's callback.
 */
package ad.appopen;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.ShowGate;

import com.facebook.ads.AudienceNetworkAds;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.google.firebase.perf.metrics.Trace;
import com.ironsource.ii_2;

import java.util.UUID;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.security.MainApplication;

import app.admob.AdmobInitTask;
import app.admob.AdmobManager;
import app.admob.AdmobNativeAdPresenter;
import app.admob.AdmobRewardedAdProvider;
import app.admob.AdmobRewardedInterstitialAdProvider;
import app.admob.AdmobUtils;
import app.admob.AppOpenAdProvider;
import app.admob.BannerAdProvider;
import app.admob.BannerLoadTask;
import app.admob.InitRunnable;
import app.admob.InterstitialAdProvider;
import app.admob.NativeAdProvider;
import adtype.AdType;
import ads.view.BannerAdView;
import app.core.ThLogger;
import app.core.BackgroundExecutor;
import ads.preload.AppOpenAdPreloader;
import ads.preload.InterstitialAdPreloader;
import ads.preload.RewardedInterstitialAdPreloader;
import ads.preload.RewardedAdPreloader;

public final class AdManager {
    public static final ThLogger logger = ThLogger.forClass(AdManager.class);
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * manager to other threads.
     */
    public static volatile AdManager instance;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds banner and native presenters handed out before initialization, so callers get an
     * object at once even though no ad can load yet.
     */
    public final AdContainerManager pendingPresenters = new AdContainerManager();
    public volatile boolean initialized = false;
    /**
     * initializeIfNeeded needs both canInitialize and hasStartedLoading; only hasStartedLoading is
     * set in the code here.
     */
    public volatile boolean canInitialize = false;
    public volatile boolean hasStartedLoading = false;
    public MainApplication application;
    public ShowGate adPolicy;
    public InterstitialAdProvider interstitialLoader;
    public AppOpenAdProvider appOpenLoader;
    public AdmobRewardedAdProvider rewardedLoader;
    public AdmobRewardedInterstitialAdProvider rewardedInterstitialLoader;
    public NativeAdProvider splashLoader;
    public NativeAdProvider secondaryLoader;
    public BannerAdProvider bannerAdHelper;
    public boolean debugEnabled = false;
    /**
     * One-shot guard for triggerSecondaryAdsLoad; once true, later calls return at once.
     */
    public boolean secondaryAdsTriggered = false;
    /**
     * Posted on mainHandler as a fallback; triggerSecondaryAdsLoad removes it so the secondary
     * load runs only once.
     */
    public final SwitchTask secondaryLoadTimeoutTask = new SwitchTask(this, 0);
    public AdmobManager admobManager;
    public AdsConfig config;
    /**
     * Listener kept in the Registry until triggerSecondaryAdsLoad unregisters it and clears this
     * field.
     */
    public AppOpenStateListener pendingLoadTask;
    /**
     * Elapsed-realtime stamp of the last network-driven resume; 0 means none yet, and
     * DeferredAction uses it to debounce resumes.
     */
    public long lastResumeTime;

    public static AdManager getInstance() {
        // The first check avoids locking once the instance exists; the second, under the class
        // lock, stops two threads from each creating one.
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Calls load() on the six full-screen and native loaders, not the banner helper; every loader
     * must already be assigned or this throws.
     */
    public static void resumeLoadAds(AdManager adManager) {
        logger.debug("==> resumeLoadAds");
        adManager.appOpenLoader.load();
        adManager.interstitialLoader.load();
        adManager.rewardedLoader.load();
        adManager.rewardedInterstitialLoader.load();
        adManager.splashLoader.load();
        adManager.secondaryLoader.load();
    }

    public static void resetStartTime() {
        BackToFrontAppOpenAdController controller = BackToFrontAppOpenAdController.getInstance();
        // Stamps now as the back-to-front controller's last show time; setLeaveApp and
        // setUserPressAdLinkReset both reach this through onExternalActivityLaunched.
        controller.lastShowTime = SystemClock.elapsedRealtime();
    }

    /**
     * The user is sent to a system screen (app settings, clear cache, a picker): the return from
     * it must not bring the back-to-front app-open ad, so the next return is skipped the same way
     * resetStartTime does it.
     */
    public static void onExternalActivityLaunched() {
        resetStartTime();
    }

    public final void setLeaveApp() {
        onExternalActivityLaunched();
    }

    public final void setUserPressAdLinkReset() {
        onExternalActivityLaunched();
    }

    /** A scene is about to be entered: the same as onSceneEntered (loads the ads it will need). */
    public final void preloadAd(AdType adType, String scene) {
        onSceneEntered(adType, scene);
    }

    /** Reports that an ad of the scene was not shown and why (same event as dispatchAdEvent). */
    public final void notifyAdChange(AdType adType, String scene, String reason) {
        dispatchAdEvent(adType, scene, reason);
    }

    /** The floating toolbar service started; no ad is tied to it, so this is only logged. */
    public final void onStartFloatWidget() {
        logger.debug("==> onStartFloatWidget");
    }

    /**
     * Fans out to every listener in the Registry; the third argument is passed through as it is,
     * so notifyAdChange's reason arrives in the adUnitId slot.
     */
    public static void dispatchAdEvent(AdType adType, String placementName, String adUnitId) {
        for (AdsEventListener eventPublisher : Registry.INSTANCE.items) {
            eventPublisher.onAdShown(adType, placementName, adUnitId);
        }
    }

    public final void initializeIfNeeded() {
        // A no-op until both flags are set, so whichever side becomes ready last has to call this
        // again for init to run.
        if (!canInitialize || !hasStartedLoading) {
            return;
        }

        logger.debug("==> doInitializeIfNeeded");

        AppStateController appState = AppStateController.getInstance();
        // Pauses and resumes loading as the app goes to the background and returns; before init a
        // resume only logs, since the loaders have nothing set up yet.
        AppStateController.AppStateListener appStateListener =
                new AppStateController.AppStateListener() {
                    @Override
                    public void onPause() {
                        logger.debug("==> onAppGoBackground");

                        // Nothing has been loaded before init, so there is nothing to pause.
                        if (!initialized) {
                            return;
                        }
                        logger.info("Pause ads loading");
                        pauseLoadAds();
                    }

                    @Override
                    public void onResume() {
                        logger.debug("==> onAppGoForeground");

                        if (initialized) {
                            logger.info("Resume ads loading");
                            resumeLoadAds(AdManager.this);
                        } else {
                            logger.info(
                                    "Mediation is not initialized yet, skip loading app open until init completes");
                        }
                    }
                };

        // Added to the shared controller's listener list before the lifecycle observer is attached
        // below.
        appState.listeners.add(appStateListener);

        AppStateController appStateController = AppStateController.getInstance();
        Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
        // Seeds the controller's foreground flag from the process lifecycle's current state, where
        // RESUMED or later counts as foreground, and marks the state as known.
        AppStateController.foreground = lifecycle.getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0;
        AppStateController.stateKnown = true;
        lifecycle.addObserver(appStateController.observer);

        // Register a network availability listener to resume ad loading.
        ConnectivityManager cm =
                (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Matches networks that have internet and are validated; removing NOT_VPN drops the
        // default non-VPN requirement, so VPN networks also trigger the callback.
        NetworkRequest networkRequest = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                .build();
        // A failed registration is only logged; init carries on without the network-resume path.
        try {
            long registerTime = SystemClock.elapsedRealtime();
            // The registration time lets the callback ignore onAvailable calls in the first
            // second, which can report a network that was already up.
            cm.registerNetworkCallback(networkRequest, new NetworkAvailabilityCallback(this, registerTime));
        } catch (Exception ex) {
            logger.error(null, ex);
        }

        // Start of the init timing, handed to PresenterTimestamp with the init listener.
        long start = SystemClock.elapsedRealtime();

        AudienceNetworkAds.initialize(adPolicy.getContext());
        InneractiveAdManager.setUSPrivacyString("1YNN");

        ThLogger admobLogger = AdmobManager.LOG;
        admobLogger.warn("Admob does not support enable log programmatically", null);
        // Test-device mode follows debugEnabled; mute follows the config and, as in setConfig, is
        // applied at once if AdMob is already initialized.
        admobManager.setTestDeviceEnabled(debugEnabled);
        admobManager.muted = config.mute;
        if (admobManager.initialized) {
            gh.a_2.c(admobManager.muted);
        }

        // The configured mediation app id is used only on the synchronous path below; the async
        // task gets no id from here.
        String appId = config.mediationAppId;
        PresenterTimestamp initListener = new PresenterTimestamp(this, start);
        admobLogger.info("==> initialize");
        if (admobManager.useAsyncInit) {
            BackgroundExecutor.execute(new AdmobInitTask(admobManager, initListener));
        } else {
            // With no configured id, the id is read from the manifest meta-data; a missing bundle
            // or package lookup failure leaves it null.
            if (TextUtils.isEmpty(appId)) {
                // Fall back to the application id declared in the manifest meta-data.
                Context context = admobManager.context;
                try {
                    BaseBundle metaData = context.getPackageManager()
                            .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                    if (metaData != null) {
                        appId = metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
                    } else {
                        appId = null;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    AdmobManager.LOG.error(null, e);
                    appId = null;
                }
            }
            // With no id from either source, init stops with a NullPointerException that reaches
            // the caller of startLoading.
            if (TextUtils.isEmpty(appId)) {
                AdmobManager.LOG.error("Admob application id is empty, can not initialize", null);
                throw new NullPointerException("applicationId should not be null");
            }
            // The synchronous init still runs off the calling thread, on a new thread given the
            // resolved id and the timing listener.
            new Thread(new app.admob.SessionCallbackImpl(admobManager, appId, initListener)).start();
        }
    }

    /**
     * Idempotent: the first call sets hasStartedLoading and tries init; later calls only log and
     * return.
     */
    public final void startLoading() {
        logger.debug("==> startLoading");
        if (hasStartedLoading) {
            logger.debug("mHasStartLoading is true, don't start again");
            return;
        }
        SystemClock.elapsedRealtime();
        hasStartedLoading = true;

        initializeIfNeeded();
    }

    /**
     * For each of the four full-screen providers that has a preload id, pauses its preloader,
     * resets lastLoadTime to 0 and, where present, stops and clears the load trace; the native
     * loaders pause themselves.
     */
    private void pauseLoadAds() {
        logger.debug("==> pauseLoadAds");

        AppOpenAdProvider appOpen = appOpenLoader;
        ThLogger appOpenLogger = AppOpenAdProvider.LOG;
        appOpenLogger.debug("==> pauseLoadAd");
        // A null preload key means no preloader was set up for the app-open ad, so the pause is
        // skipped.
        if (appOpen.preloadKey != null) {
            appOpenLogger.debug("Pause preloader: " + appOpen.preloadKey + ", isAdReady: " + appOpen.isReady());
            ads.preload.AdPreloader preloader = AppOpenAdPreloader.getLoader(appOpen.preloadKey);
            if (preloader != null) {
                preloader.pause();
            }
            // Resetting lastLoadTime to 0 discards the load timing; any trace still running is
            // stopped and cleared so it is not reported later.
            appOpen.lastLoadTime = 0L;
            Trace trace = appOpen.loadTrace;
            if (trace != null) {
                trace.stop();
                appOpen.loadTrace = null;
            }
        }

        InterstitialAdProvider interstitial = interstitialLoader;
        ThLogger interstitialLogger = InterstitialAdProvider.logger;
        interstitialLogger.debug("==> pauseLoadAd");
        if (interstitial.preloadAdUnitId != null) {
            interstitialLogger.debug("Pause preloader: " + interstitial.preloadAdUnitId + ", isAdReady: " + interstitial.isReady());
            ads.preload.AdPreloader preloader = InterstitialAdPreloader.getLoader(interstitial.preloadAdUnitId);
            if (preloader != null) {
                preloader.pause();
            }
            interstitial.lastLoadTime = 0L;
            Trace trace = interstitial.loadTrace;
            if (trace != null) {
                trace.stop();
                interstitial.loadTrace = null;
            }
        }

        AdmobRewardedAdProvider rewarded = rewardedLoader;
        AdmobRewardedAdProvider.log.debug("==> pauseLoadAd");
        String rewardedPreloadId = rewarded.adUnitId;
        if (rewardedPreloadId != null) {
            ads.preload.AdPreloader preloader = RewardedAdPreloader.getLoader(rewardedPreloadId);
            if (preloader != null) {
                preloader.pause();
            }
            rewarded.lastLoadTime = 0L;
            Trace trace = rewarded.loadTrace;
            if (trace != null) {
                trace.stop();
                rewarded.loadTrace = null;
            }
        }

        AdmobRewardedInterstitialAdProvider rewardedInterstitial = rewardedInterstitialLoader;
        AdmobRewardedInterstitialAdProvider.log.debug("==> pauseLoadAd");
        String rewardedInterstitialPreloadId = rewardedInterstitial.adUnitId;
        if (rewardedInterstitialPreloadId != null) {
            ads.preload.AdPreloader preloader = RewardedInterstitialAdPreloader.getLoader(rewardedInterstitialPreloadId);
            if (preloader != null) {
                preloader.pause();
            }
            // Unlike the other three providers, only lastLoadTime is reset here; no trace is
            // touched.
            rewardedInterstitial.lastLoadTime = 0L;
        }

        splashLoader.pauseLoadAd();

        secondaryLoader.pauseLoadAd();

    }

    /**
     * Starts loading on all six loaders through their loadAd or doLoadAd entry points; here it
     * runs from setHeldActivity once loading has started and init is done.
     */
    public final void loadAds() {
        logger.debug("==> doLoadAds");

        appOpenLoader.loadAd();
        interstitialLoader.loadAd();
        rewardedLoader.doLoadAd();
        rewardedInterstitialLoader.doLoadAd();
        splashLoader.loadAd();
        secondaryLoader.loadAd();
    }

    public final void onSceneEntered(AdType adType, String scene) {
        // Every listener gets onAdDismissed for the scene first, for any ad type including Banner.
        for (AdsEventListener eventPublisher : Registry.INSTANCE.items) {
            eventPublisher.onAdDismissed(adType, scene);
        }

        // Banners are created on demand in showBannerAd and have no preloader to nudge.
        if (adType == AdType.Banner) {
            return;
        }

        AdPreloader preloader;
        // Maps the ad type's ordinal to its loader; ordinal 0 gives interstitialLoader and 5 gives
        // appOpenLoader, while ordinal 2 or any value above 6 gives null and nothing is loaded.
        switch (adType.ordinal()) {
            case 0:
                preloader = interstitialLoader;
                break;
            case 1:
                preloader = rewardedLoader;
                break;
            case 3:
                preloader = splashLoader;
                break;
            case 4:
                preloader = secondaryLoader;
                break;
            case 5:
                preloader = appOpenLoader;
                break;
            case 6:
                preloader = rewardedInterstitialLoader;
                break;
            default:
                preloader = null;
                break;
        }

        // No nudge before init or when an ad is already ready, so entering a scene starts at most
        // one extra load.
        if (preloader == null || !initialized || preloader.isReady()) {
            return;
        }
        logger.debug("Ad not ready on enterScene, nudge loading, adType: " + adType);
        preloader.load();
    }

    public final boolean isInterstitialReady() {
        // Null-safe: false before the loader is assigned, rather than throwing.
        return interstitialLoader != null && interstitialLoader.isReady();
    }

    public final boolean isSplashReady() {
        return splashLoader != null && splashLoader.isReady();
    }

    public final NativeAdPresenter createNativeAdPresenter(NativeAdListener listener) {
        // Before init the caller gets a pending holder, which is recorded in pendingPresenters
        // with its listener.
        if (!initialized) {
            logger.debug("Ads is not initialized, create PendingNativeAdPresenter");
            AdContainerManager.ViewGroupAdHolder presenter =
                    new AdContainerManager.ViewGroupAdHolder(pendingPresenters, listener);
            pendingPresenters.containerHolders.add(presenter);
            return presenter;
        }

        // Returns null when no native ad unit is configured or the policy has ads off.
        if (TextUtils.isEmpty(config.nativeAdUnitId) || !adPolicy.isAdEnabled()) {
            return null;
        }
        BaseNativeAdPresenter<?, ?> presenter = new AdmobNativeAdPresenter();
        presenter.listener = listener;
        // Filling the presenter is posted to the main looper, so it runs on a later pass after
        // this method has returned the presenter.
        mainHandler.post(new NativeAdConsumeTask(0, this, presenter));
        return presenter;
    }

    public final void setConfig(AdsConfig newConfig) {
        // Replaces the config; the mute flag is pushed right away when the AdMob manager exists,
        // and otherwise is applied in initializeIfNeeded.
        config = newConfig;
        if (admobManager != null) {
            admobManager.muted = newConfig.mute;
            if (admobManager.initialized) {
                gh.a_2.c(admobManager.muted);
            }
        }
    }

    public final void setHeldActivity(Activity activity) {
        logger.debug("setHeldActivity, heldActivity: " + activity.getClass().getSimpleName());
        // Only the first activity is held; later calls are ignored while one is held.
        if (CurrentActivityHolder.getInstance().activity == null) {
            CurrentActivityHolder.getInstance().activity = activity;
            // Loads only when loading was requested and init is done.
            if (hasStartedLoading && initialized) {
                loadAds();
            }
        }
    }

    public final boolean canShowAd(AdType adType, String originLabel) {
        // True only with a policy that allows this type and origin and a config with a non-empty
        // ad unit id for the type.
        return adPolicy != null
                && adPolicy.canShowAd(adType, originLabel)
                && config != null
                && !TextUtils.isEmpty(config.getAdUnitId(adType));
    }

    /**
     * Show an App Open ad on demand.
     */
    public final void showAppOpenAd(Activity activity, String placement, AppOpenCallback callback) {
        // The callback must not be null; every refusal below reports onAdFailed and returns
        // without showing.
        if (config == null || appOpenLoader == null) {
            callback.onAdFailed();
            return;
        }
        AppOpenAdProvider provider = appOpenLoader;
        ThLogger providerLogger = AppOpenAdProvider.LOG;
        providerLogger.debug("==> showAd, activity: " + activity + ", scene: " + placement);
        // The policy is read through the provider's own manager reference.
        if (!provider.adManager.adPolicy.canShowAd(AdType.AppOpen, placement)) {
            providerLogger.debug("Skip showAd, should not show");
            callback.onAdFailed();
            return;
        }
        if (!provider.isReady()) {
            providerLogger.error("AppOpen Ad is not ready, fail to show", null);
            callback.onAdFailed();
            return;
        }
        String preloadId = provider.preloadKey;
        if (preloadId == null) {
            providerLogger.error("PreloadId is null, fail to show", null);
            callback.onAdFailed();
            return;
        }
        // A missing preloader and an empty one both end in the same failure below.
        ads.preload.AdPreloader preloader = AppOpenAdPreloader.getLoader(preloadId);
        hh.a_2 ad;
        if (preloader == null) {
            ad = null;
        } else {
            ad = (hh.a_2) preloader.takeAd();
        }
        if (ad == null) {
            providerLogger.error("pollAd returned null, fail to show", null);
            callback.onAdFailed();
            return;
        }
        // A fresh random UUID per show serves as the impression id, given to the event dispatcher
        // with the provider, preload id, placement and callback.
        String impressionId = UUID.randomUUID().toString();
        ad.setAdEventCallback(new app.admob.AdCallbackDispatcher(provider, preloadId, ad, placement, impressionId, callback));
        ad.show(activity);
    }

    /**
     * Show a banner ad in the given container.
     *
     * @return A presenter for the banner, or null when the ad can not be shown
     */
    public final AdPresenter showBannerAd(
            AppBaseActivity activity,
            ViewGroup container,
            String origin,
            BannerCallback callback
    ) {
        // Before init the request is parked in pendingPresenters as a holder that keeps the
        // activity, container, origin and callback.
        if (!initialized) {
            logger.debug("Ads is not initialized, create PendingBannerAdPresenter");
            AdContainerManager.ActivityAdHolder presenter = new AdContainerManager.ActivityAdHolder(
                    pendingPresenters, activity, container, origin, callback);
            pendingPresenters.adHolders.add(presenter);
            return presenter;
        }

        // Returns null when no banner unit is configured or the policy has ads off or refuses this
        // origin.
        if (TextUtils.isEmpty(config.bannerAdUnitId)
                || !adPolicy.isAdEnabled()
                || !adPolicy.canShowAd(AdType.Banner, origin)) {
            return null;
        }
        BannerAdProvider provider = bannerAdHelper;
        AdManager adManager = provider.adManager;
        ThLogger providerLogger = BannerAdProvider.LOG;
        if (!gh.a_2.a()) {
            providerLogger.debug("MobileAds is not initialized yet, skip showing banner");
            return null;
        }
        // From here the checks use the config and policy reached through the provider's manager.
        AdsConfig bannerConfig = adManager.config;
        if (bannerConfig == null) {
            return null;
        }
        // The unit id is resolved through AdmobUtils from the configured banner id; an empty
        // result means no load.
        String adUnitId = AdmobUtils.getAdUnitId(AdType.Banner, bannerConfig.bannerAdUnitId);
        if (TextUtils.isEmpty(adUnitId)) {
            providerLogger.debug("BannerAdUnitId is empty, do not load");
            return null;
        }
        if (!adManager.adPolicy.isAdEnabled()) {
            providerLogger.debug("Skip showAd, should not load");
            return null;
        }
        if (!adManager.adPolicy.canShowAd(AdType.Banner, origin)) {
            providerLogger.debug("Skip showAd, should not show");
            return null;
        }
        // The view and its presenter are returned at once; the load is posted to the container and
        // runs on the main thread later.
        BannerAdView bannerAdView = new BannerAdView(activity);
        BannerAdProvider.BannerLifecycleCallbacks presenter = new BannerAdProvider.BannerLifecycleCallbacks(origin, bannerAdView);
        container.post(new BannerLoadTask(provider, container, bannerAdView, activity, callback, adUnitId, origin));
        return presenter;
    }

    /**
     * Show an interstitial ad on demand.
     */
    public final void showInterstitialAd(Activity activity, String placement, InterstitialCallback callback) {
        // Same order as showAppOpenAd: policy, readiness, preload id, then an ad from the
        // preloader; each refusal calls onAdFailed.
        if (config == null || interstitialLoader == null) {
            callback.onAdFailed();
            return;
        }
        InterstitialAdProvider provider = interstitialLoader;
        ThLogger providerLogger = InterstitialAdProvider.logger;
        // The policy is reached through the provider's adConfigManager.
        if (!provider.adConfigManager.adPolicy.canShowAd(AdType.Interstitial, placement)) {
            providerLogger.debug("Skip showAd, should not show");
            callback.onAdFailed();
            return;
        }
        if (!provider.isReady()) {
            providerLogger.error("Interstitial Ad is not ready, fail to to show", null);
            callback.onAdFailed();
            return;
        }
        String preloadId = provider.preloadAdUnitId;
        if (preloadId == null) {
            providerLogger.error("PreloadId is null, fail to show", null);
            callback.onAdFailed();
            return;
        }
        ads.preload.AdPreloader preloader = InterstitialAdPreloader.getLoader(preloadId);
        qh.a_2 ad;
        if (preloader == null) {
            ad = null;
        } else {
            ad = (qh.a_2) preloader.takeAd();
        }
        if (ad == null) {
            providerLogger.error("pollAd returned null, fail to show", null);
            callback.onAdFailed();
            return;
        }
        // Each show gets its own random impression id, handed to the load listener with the
        // callback.
        String impressionId = UUID.randomUUID().toString();
        ad.setAdEventCallback(new app.admob.AdLoadListener(provider, preloadId, ad, placement, impressionId, callback));
        ad.show(activity);
    }

    /**
     * Initializes the remaining mediation adapters, then loads the other ads. Only runs once.
     */
    public final void triggerSecondaryAdsLoad() {
        // Once set, the flag keeps all later calls out, whether they come from the timeout task or
        // the pending listener.
        if (secondaryAdsTriggered) {
            return;
        }
        secondaryAdsTriggered = true;

        // Cancels the fallback timeout and unregisters the pending listener so neither fires a
        // second time.
        mainHandler.removeCallbacks(secondaryLoadTimeoutTask);
        AppOpenStateListener pendingTask = this.pendingLoadTask;
        if (pendingTask != null) {
            Registry.INSTANCE.items.remove(pendingTask);
            this.pendingLoadTask = null;
        }
        logger.info("==> triggerSecondaryAdsLoad: init secondary adapters, then load other ads");

        AdmobManager admob = admobManager;
        DelayedActionTask loadOtherAds = new DelayedActionTask(this, 0);
        // Without AdMob init the adapter step is skipped and the other ads load at once.
        if (!admob.initialized) {
            AdmobManager.LOG.debug("Admob is not initialized yet, skip initializing remaining adapters");
            loadOtherAds.run();
            return;
        }
        if (admob.remainingAdaptersInitialized) {
            loadOtherAds.run();
            return;
        }
        // Set before the thread starts, so a repeated request takes the direct path above.
        admob.remainingAdaptersInitialized = true;
        AdmobManager.LOG.info("==> initializeRemainingAdapters (after app open settled)");
        new Thread(new ii_2(2, admob, loadOtherAds)).start();
    }

    /**
     * Forwards network-available events to the main thread, where DeferredAction debounces the
     * resume.
     */
    public static final class NetworkAvailabilityCallback extends ConnectivityManager.NetworkCallback {
        public final AdManager outer;
        /**
         * Elapsed-realtime stamp taken just before registration.
         */
        private final long registerTime;

        NetworkAvailabilityCallback(AdManager outer, long registerTime) {
            this.outer = outer;
            this.registerTime = registerTime;
        }

        @Override
        public void onAvailable(Network network) {
            SystemClock.elapsedRealtime();
            // Ignore callbacks that arrive right after registration.
            if (SystemClock.elapsedRealtime() - registerTime < 1000L) {
                return;
            }
            logger.debug("==> onNetworkAvailable");
            // DeferredAction type 0 runs on the main thread and resumes loading only when init is
            // done and no resume happened in the last 10 seconds.
            outer.mainHandler.post(new DeferredAction(this, 0));
        }
    }

    /**
     * Handle for a banner returned by showBannerAd.
     */
    public interface AdPresenter {
        void pause();

        void show();

        void destroy();
    }

    /**
     * Default no-op methods, so a caller overrides only the events it needs.
     */
    public interface AppOpenCallback {
        default void onAdClosed() {
        }

        default void onAdFailed() {
        }

        default void onAdShowed() {
        }
    }

    public interface InterstitialCallback {
        default void onAdClosed() {
        }

        default void onAdFailed() {
        }

        default void onAdShowed() {
        }
    }

    public interface BannerCallback {
        default void onAdShowed() {
        }
    }

    public interface NativeAdListener {
        void onNativeAdLoaded();
    }

    /**
     * Returned by createNativeAdPresenter; before init this is a pending holder.
     */
    public interface NativeAdPresenter {
        void destroy();

        void show(ViewGroup inflateGroup, NativeAdLayout layout, String placement, ShowCallback callback);
    }

    public interface ShowCallback {
        default void onAdFailed() {
        }

        default void onAdShowed() {
        }
    }

    /**
     * Common view of the loaders chosen in onSceneEntered.
     */
    public interface AdPreloader {
        boolean isReady();

        void load();
    }

    /**
     * Base for native presenters; show delegates to the subclass's bindAd.
     */
    public static abstract class BaseNativeAdPresenter<NativeAd, NativeAdLoader> implements NativeAdPresenter {
        public String preloadId;
        public rh.c_2 adapter;
        public NativeAdListener listener;
        public boolean usesSecondaryCache;
        public boolean destroyed;

        @Override
        public final void destroy() {
            // Assumes the concrete type is AdmobNativeAdPresenter; any other subclass throws
            // ClassCastException here.
            AdmobNativeAdPresenter presenter = (AdmobNativeAdPresenter) this;
            rh.c_2 nativeAd = presenter.adapter;
            if (nativeAd != null) {
                nativeAd.destroy();
            }
            ActivityStackManager queue = ActivityStackManager.getInstance();
            // usesSecondaryCache chooses which stack of the activity stack manager this presenter
            // is removed from.
            if (presenter.usesSecondaryCache) {
                queue.backgroundStack.remove(presenter);
            } else {
                queue.foregroundStack.remove(presenter);
            }
            // Set last, after the adapter is destroyed and the presenter has left its stack.
            destroyed = true;
        }

        @Override
        public final void show(ViewGroup inflateGroup, NativeAdLayout layout, String placement, ShowCallback callback) {
            bindAd(inflateGroup, layout, placement, callback);
        }

        public abstract void bindAd(ViewGroup inflateGroup, NativeAdLayout layout, String placement, ShowCallback callback);
    }

}
