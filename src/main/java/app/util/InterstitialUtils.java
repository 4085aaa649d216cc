/*
 * Shows interstitial ads for a scene. The ad may be shown directly, or only after a countdown
 * loading dialog whose result is handled by InterstitialLoadingListener. Each show first checks,
 * in a fixed order, whether the ad system is initialized, whether an interstitial is ready and
 * whether a native fallback is ready. It then reports the outcome through InterstitialCallback,
 * and each failure path dispatches an ad event naming the reason.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.i0_2;

import java.util.Arrays;

import ad.appopen.AdManager;

import adtype.AdType;

import app.ads3.AdConfigs;

import app.core.ThLogger;

import app.remoteconfig2.RemoteConfigController;

import ora.lib.ads.ui.activity.NativeInterstitialActivity;

import ui.media.InterstitialLoadingDialog;

public final class InterstitialUtils {
    public static final ThLogger logger = new ThLogger("InterstitialUtil");

    /**
     * Entry point for showing an interstitial with an optional loading dialog. If the ad manager
     * forbids this scene, the callback fails at once.
     */
    public static void showInterstitialWithLoading(final FragmentActivity activity, final String sceneId, final InterstitialCallback callback) {
        if (!AdManager.getInstance().canShowAd(AdType.Interstitial, sceneId)) {
            if (callback != null) {
                callback.onAdFailed(activity);
            }
            return;
        }

        // The dialog is skipped only when remote config turns it off, or when the blacklist
        // contains this scene. With defaults, meaning the flag is true and there is no blacklist,
        // the dialog is used.
        boolean shouldIgnoreLoadingDialog = true;
        boolean isShowLoadingDialog = RemoteConfigController.getInstance().getBoolean("app", "ShowLoadingDialogForInterstitial", true);
        if (isShowLoadingDialog) {
            ThLogger log = AdConfigs.LOG;
            RemoteConfigController controller = RemoteConfigController.getInstance();
            final String[] configValue = controller.getStringArray(controller.getKey("ads", "InterstitialLoadingDialogBlacklist"), null);
            // scenes in the blacklist skip the loading dialog
            if (configValue == null || !Arrays.asList(configValue).contains(sceneId)) {
                shouldIgnoreLoadingDialog = false;
            }
        }
        logger.debug("shouldIgnoreLoadingDialog: " + shouldIgnoreLoadingDialog + ", sceneId: " + sceneId);

        // A skipped dialog still appears if no interstitial is ready yet. The countdown then gives
        // the ad time to load.
        if (shouldIgnoreLoadingDialog && AdManager.getInstance().isInterstitialReady()) {
            InterstitialUtils.showInterstitialAd(callback, activity, sceneId);
            return;
        }
        logger.debug("show interstitial loading dialog");
        long countdownMillis;
        ThLogger log = AdConfigs.LOG;
        // The countdown length comes from remote config and defaults to 3000 ms.
        countdownMillis = RemoteConfigController.getInstance().getLong(3000L, "ads", "InterstitialLoadingCountdownDuration");

        final InterstitialLoadingDialog dialogFragment = new InterstitialLoadingDialog();

        Bundle arguments = new Bundle();
        arguments.putLong("countdown_millis", countdownMillis);
        dialogFragment.setArguments(arguments);
        dialogFragment.setCancelable(false);
        // The dialog is not cancelable, so the user can only leave it through the result it posts.
        dialogFragment.showSafely(activity, "InterstitialAdDialogFragment");

        final i0_2 listener = new InterstitialLoadingListener(
                activity, sceneId, callback);
        // The listener is tied to the activity's lifecycle and receives the dialog's result under
        // "req_interstitial_loading".
        activity.getSupportFragmentManager().setFragmentResultListener(
                "req_interstitial_loading", activity, listener);


    }

    /**
     * Tries a regular interstitial first and a native interstitial activity second. Before any
     * attempt it calls onAdLoading. Every failure calls onAdFailed and dispatches an event.
     */
    public static void showInterstitialAd(final InterstitialCallback callback, final Activity activity, final String sceneId) {
        final AdType adType = AdType.Interstitial;
        logger.debug("==> doShowInterstitialAd, sceneId: " + sceneId);


        // Before initialization, the event is "not_init" and nothing else is attempted.
        if (!AdManager.getInstance().initialized) {
            AdManager.getInstance().getClass();
            AdManager.dispatchAdEvent(adType, sceneId, "not_init");
            if (callback != null) {
                callback.onAdFailed(activity);
            }
            return;
        }


        // order: 1. InterstitialAdManager is ready 2. NativeInterstitial is ready
        if (!AdManager.getInstance().isInterstitialReady()) {
            // With no interstitial ready, the method continues only if the native interstitial is
            // enabled (true by default) and the splash-backed native ad is ready. Otherwise it
            // reports "not_ready".
            ThLogger log = AdConfigs.LOG;
            if (RemoteConfigController.getInstance().getBoolean("ads", "NativeInterstitial", true) && AdManager.getInstance().isSplashReady()) {
            } else {
                AdManager.getInstance().getClass();
                AdManager.dispatchAdEvent(adType, sceneId, "not_ready");
                if (callback != null) {
                    callback.onAdFailed(activity);
                }
                return;
            }
        }

        if (callback != null) {
            // Called once any ad is available, before the attempt to show it.
            callback.onAdLoading();

        }


        // show interstitial ad
        if (AdManager.getInstance().isInterstitialReady()) {
            SharedPreferences sharedPreferences = activity.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
            // The "force_native_app_open" flag in the "ad_config" prefs skips a ready interstitial
            // and falls through to the native path.
            boolean allowInterstitial = sharedPreferences == null ? true : !sharedPreferences.getBoolean("force_native_app_open", false);
            if (allowInterstitial) {
                try {
                    // The manager's own callbacks are mapped onto InterstitialCallback. A failure
                    // to show also dispatches "failed_to_show".
                    AdManager.getInstance().showInterstitialAd(activity, sceneId, new AdManager.InterstitialCallback() {
                        @Override
                        public final void onAdFailed() {
                            AdType adType = AdType.Interstitial;
                            AdManager.getInstance().getClass();
                            AdManager.dispatchAdEvent(adType, sceneId, "failed_to_show");
                            if (callback != null) {
                                callback.onAdFailed(activity);
                            }
                        }

                        @Override
                        public final void onAdClosed() {
                            if (callback != null) {
                                callback.onClosed();
                            }
                        }

                        @Override
                        public final void onAdShowed() {
                            if (callback != null) {
                                callback.onAdShown();
                            }
                        }
                    });
                } catch (Exception e) {
                    // A throw while starting the show is handled like a show failure.
                    logger.error("Fail to show interstitial", e);
                    AdManager.dispatchAdEvent(adType, sceneId, "failed_to_show");
                    if (callback != null) {
                        callback.onAdFailed(activity);
                    }
                }
                return;
            }
        }
        // show native interstitial ad
        if (AdManager.getInstance().isSplashReady()) {
            // The native ad shows in its own activity, and its failures are dispatched under the
            // Native ad type. For example, a ready interstitial with the force flag set and no
            // ready splash ad ends in the else branch with "failed_to_show", after onAdLoading has
            // already run.
            NativeInterstitialActivity.start(activity, sceneId, new NativeInterstitialActivity.AdCallback() {
                @Override
                public final void onFailed() {
                    AdType adType = AdType.Native;
                    AdManager.getInstance().getClass();
                    AdManager.dispatchAdEvent(adType, sceneId, "failed_to_show");
                    if (callback != null) {
                        callback.onAdFailed(activity);
                    }
                }

                @Override
                public final void onShown() {
                    if (callback != null) {
                        callback.onAdShown();
                    }
                }

                @Override
                public final void onDismiss() {
                    if (callback != null) {
                        callback.onClosed();
                    }
                }
            });
            return;
        } else {
            AdManager.getInstance().getClass();
            AdManager.dispatchAdEvent(adType, sceneId, "failed_to_show");
            if (callback != null) {
                callback.onAdFailed(activity);
            }
            return;
        }
    }

    /**
     * Every method has an empty default, so callers override only the events they need, and a null
     * callback is skipped everywhere.
     */
    public interface InterstitialCallback {
        default void onAdLoading() {
        }

        default void onAdShown() {
        }

        default void onClosed() {
        }

        default void onAdFailed(Activity activity) {
        }
    }
}
