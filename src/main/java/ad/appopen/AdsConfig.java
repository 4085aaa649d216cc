/*
 * Holds one immutable set of ad settings: unit ids per ad format, an app-open fallback unit, retry
 * and mute flags, a mediation app id, waterfall unit names and per-format preload buffer sizes.
 * Instances come only from the sixteen-argument constructor. getAdUnitId then picks a unit by
 * AdType ordinal, and for app-open it chooses between the primary and the fallback unit. equals
 * and hashCode treat two configs as equal when every field matches. toString prints every field
 * plus fixed entries for keys this class does not store.
 */
package ad.appopen;

import android.app.Activity;
import android.text.TextUtils;

import adtype.AdType;

import com.ralrero.protobuf.f0_2;

import java.util.Objects;
import java.util.Set;

import ora.lib.main.ui.activity.BackToFrontLandingActivity;

public final class AdsConfig {
    /**
     * Returned by getAdUnitId for ordinal 0. It may be null, which equals and hashCode accept
     * through Objects.
     */
    public final String interstitialAdUnitId;
    public final String nativeAdUnitId;
    public final String bannerAdUnitId;
    public final String appOpenAdUnitId;
    /**
     * Returned for ordinal 5 when the primary app-open id is null or zero-length, or when
     * appOpenAdmobAlwaysFallback is set.
     */
    public final String appOpenAdUnitIdAdmobFallback;
    /**
     * When true, getAdUnitId ignores appOpenAdUnitId entirely and returns the fallback unit.
     */
    public final boolean appOpenAdmobAlwaysFallback;
    /**
     * Not a constructor argument: every instance points at BackToFrontLandingActivity.
     */
    public final Class<? extends Activity> backToFrontActivityClass;
    public final long retryInterval;
    public final boolean mute;
    public final boolean disableBackupAdLoading;
    public final String mediationAppId;
    /**
     * Assigned directly from the raw-typed constructor argument without copying. equals compares
     * it by set contents.
     */
    public final Set<String> admobWaterfallUnits;
    /**
     * These three are fixed by the constructor (true, 1, 1) rather than passed in, yet equals,
     * hashCode and toString still include them.
     */
    public final boolean admobNativeAdVideoStartMuted;
    public final int admobNativeAdMediaAspectRatio;
    public final int admobNativeAdAdChoicesPosition;
    /**
     * The preload buffer sizes are stored without checks, so zero or negative values are kept as
     * given.
     */
    public final int admobAppOpenPreloadBufferSize;
    public final int admobInterstitialPreloadBufferSize;
    public final int admobNativePreloadBufferSize;
    public final int admobRewardedPreloadBufferSize;
    public final boolean admobPeekEcpm;

    /**
     * Arguments follow the field order. The first five are all Strings, so swapping two of them
     * still compiles.
     */
    public AdsConfig(String interstitialAdUnitId, String nativeAdUnitId, String bannerAdUnitId, String appOpenAdUnitId,
            String appOpenAdUnitIdAdmobFallback, boolean appOpenAdmobAlwaysFallback, long retryInterval, boolean mute,
            boolean disableBackupAdLoading, String mediationAppId, Set admobWaterfallUnits,
            int admobAppOpenPreloadBufferSize, int admobInterstitialPreloadBufferSize, int admobNativePreloadBufferSize,
            int admobRewardedPreloadBufferSize, boolean admobPeekEcpm) {
        this.interstitialAdUnitId = interstitialAdUnitId;
        this.nativeAdUnitId = nativeAdUnitId;
        this.bannerAdUnitId = bannerAdUnitId;
        this.appOpenAdUnitId = appOpenAdUnitId;
        this.appOpenAdUnitIdAdmobFallback = appOpenAdUnitIdAdmobFallback;
        this.appOpenAdmobAlwaysFallback = appOpenAdmobAlwaysFallback;
        this.backToFrontActivityClass = BackToFrontLandingActivity.class;
        this.retryInterval = retryInterval;
        this.mute = mute;
        this.disableBackupAdLoading = disableBackupAdLoading;
        this.mediationAppId = mediationAppId;
        this.admobWaterfallUnits = admobWaterfallUnits;
        this.admobNativeAdVideoStartMuted = true;
        this.admobNativeAdMediaAspectRatio = 1;
        this.admobNativeAdAdChoicesPosition = 1;
        this.admobAppOpenPreloadBufferSize = admobAppOpenPreloadBufferSize;
        this.admobInterstitialPreloadBufferSize = admobInterstitialPreloadBufferSize;
        this.admobNativePreloadBufferSize = admobNativePreloadBufferSize;
        this.admobRewardedPreloadBufferSize = admobRewardedPreloadBufferSize;
        this.admobPeekEcpm = admobPeekEcpm;
    }

    // Maps the ad type (by ordinal) to its configured ad unit id.
    public final String getAdUnitId(AdType adType) {
        // The mapping rests on the declaration order of AdType constants, so reordering that enum
        // changes which unit each type gets. A null adType throws NullPointerException here.
        int ordinal = adType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 5) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        // Any ordinal other than 0, 2, 3 or 5 has no unit and yields null, so
                        // callers must handle null.
                        return null;
                    }
                    return this.nativeAdUnitId;
                }
                return this.bannerAdUnitId;
            }
            // Example: with alwaysFallback false and appOpenAdUnitId "unitA", the result is
            // "unitA". With a null or zero-length id, or with alwaysFallback true, the fallback is
            // returned even if it is itself null.
            if (!this.appOpenAdmobAlwaysFallback && !TextUtils.isEmpty(this.appOpenAdUnitId)) {
                return this.appOpenAdUnitId;
            }
            return this.appOpenAdUnitIdAdmobFallback;
        }
        return this.interstitialAdUnitId;
    }

    @Override
    public final boolean equals(Object obj) {
        // Requires the exact same runtime class; a null argument yields false.
        if (obj != null && AdsConfig.class == obj.getClass()) {
            AdsConfig adsConfig = (AdsConfig) obj;
            // Compares all twenty fields. Primitives use ==; strings, the activity class and the
            // waterfall set go through Objects.equals, so null on both sides counts as equal.
            if (this.appOpenAdmobAlwaysFallback == adsConfig.appOpenAdmobAlwaysFallback && this.retryInterval == adsConfig.retryInterval && this.mute == adsConfig.mute && this.disableBackupAdLoading == adsConfig.disableBackupAdLoading && Objects.equals(this.interstitialAdUnitId, adsConfig.interstitialAdUnitId) && Objects.equals(this.nativeAdUnitId, adsConfig.nativeAdUnitId) && Objects.equals(this.bannerAdUnitId, adsConfig.bannerAdUnitId) && Objects.equals(this.appOpenAdUnitId, adsConfig.appOpenAdUnitId) && Objects.equals(this.appOpenAdUnitIdAdmobFallback, adsConfig.appOpenAdUnitIdAdmobFallback) && Objects.equals(this.backToFrontActivityClass, adsConfig.backToFrontActivityClass) && Objects.equals(this.mediationAppId, adsConfig.mediationAppId) && Objects.equals(this.admobWaterfallUnits, adsConfig.admobWaterfallUnits) && this.admobNativeAdVideoStartMuted == adsConfig.admobNativeAdVideoStartMuted && this.admobNativeAdMediaAspectRatio == adsConfig.admobNativeAdMediaAspectRatio && this.admobNativeAdAdChoicesPosition == adsConfig.admobNativeAdAdChoicesPosition && this.admobAppOpenPreloadBufferSize == adsConfig.admobAppOpenPreloadBufferSize && this.admobInterstitialPreloadBufferSize == adsConfig.admobInterstitialPreloadBufferSize && this.admobNativePreloadBufferSize == adsConfig.admobNativePreloadBufferSize && this.admobRewardedPreloadBufferSize == adsConfig.admobRewardedPreloadBufferSize && this.admobPeekEcpm == adsConfig.admobPeekEcpm) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Boolean alwaysFallback = Boolean.valueOf(this.appOpenAdmobAlwaysFallback);
        Long retryIntervalValue = Long.valueOf(this.retryInterval);
        Boolean muteValue = Boolean.valueOf(this.mute);
        Boolean backupDisabled = Boolean.valueOf(this.disableBackupAdLoading);
        Boolean videoStartMuted = Boolean.valueOf(this.admobNativeAdVideoStartMuted);
        Integer aspectRatio = Integer.valueOf(this.admobNativeAdMediaAspectRatio);
        Integer adChoicesPosition = Integer.valueOf(this.admobNativeAdAdChoicesPosition);
        Integer appOpenBuffer = Integer.valueOf(this.admobAppOpenPreloadBufferSize);
        Integer interstitialBuffer = Integer.valueOf(this.admobInterstitialPreloadBufferSize);
        Integer nativeBuffer = Integer.valueOf(this.admobNativePreloadBufferSize);
        Integer rewardedBuffer = Integer.valueOf(this.admobRewardedPreloadBufferSize);
        Boolean peekEcpm = Boolean.valueOf(this.admobPeekEcpm);
        // The fixed null and FALSE entries are identical for every instance, so only field values
        // vary the result. Every hashed field is also compared in equals, so equal configs hash
        // equally; moving entries changes the hash values.
        return Objects.hash(this.interstitialAdUnitId, null, this.nativeAdUnitId, null, this.bannerAdUnitId, this.appOpenAdUnitId, this.appOpenAdUnitIdAdmobFallback, alwaysFallback, this.backToFrontActivityClass, null, retryIntervalValue, muteValue, backupDisabled, Boolean.FALSE, null, this.mediationAppId, this.admobWaterfallUnits, videoStartMuted, aspectRatio, adChoicesPosition, appOpenBuffer, interstitialBuffer, nativeBuffer, rewardedBuffer, peekEcpm);
    }

    @Override
    public final String toString() {
        // String values are wrapped in single quotes, so a null id prints as 'null', the same text
        // used for the fixed entries.
        StringBuilder sb = new StringBuilder("AdsConfig{interstitialAdUnitId='");
        sb.append(this.interstitialAdUnitId);
        // rewardedAdUnitId, fullScreenNativeAdUnitId, rewardedInterstitialAdUnitId,
        // disableAutoAdLoading and bannerAdSceneToAdUnit are literal text with no backing field in
        // this class.
        sb.append("', rewardedAdUnitId='null', nativeAdUnitId='");
        sb.append(this.nativeAdUnitId);
        sb.append("', fullScreenNativeAdUnitId='null', bannerAdUnitId='");
        sb.append(this.bannerAdUnitId);
        sb.append("', appOpenAdUnitId='");
        sb.append(this.appOpenAdUnitId);
        sb.append("', appOpenAdUnitId_AdmobFallback='");
        sb.append(this.appOpenAdUnitIdAdmobFallback);
        sb.append("', appOpenAdmobAlwaysFallback=");
        sb.append(this.appOpenAdmobAlwaysFallback);
        sb.append(", backToFrontActivityClass=");
        sb.append(this.backToFrontActivityClass);
        sb.append(", rewardedInterstitialAdUnitId='null', retryInterval=");
        sb.append(this.retryInterval);
        sb.append(", mute=");
        sb.append(this.mute);
        sb.append(", disableBackupAdLoading=");
        sb.append(this.disableBackupAdLoading);
        sb.append(", disableAutoAdLoading=false, bannerAdSceneToAdUnit=null, mediationAppId='");
        sb.append(this.mediationAppId);
        sb.append("', admobWaterfallUnits=");
        sb.append(this.admobWaterfallUnits);
        sb.append(", admobNativeAdVideoStartMuted=");
        sb.append(this.admobNativeAdVideoStartMuted);
        sb.append(", admobNativeAdMediaAspectRatio=");
        sb.append(this.admobNativeAdMediaAspectRatio);
        sb.append(", admobNativeAdAdChoicesPosition=");
        sb.append(this.admobNativeAdAdChoicesPosition);
        sb.append(", admobAppOpenPreloadBufferSize=");
        sb.append(this.admobAppOpenPreloadBufferSize);
        sb.append(", admobInterstitialPreloadBufferSize=");
        sb.append(this.admobInterstitialPreloadBufferSize);
        sb.append(", admobNativePreloadBufferSize=");
        sb.append(this.admobNativePreloadBufferSize);
        sb.append(", admobRewardedPreloadBufferSize=");
        sb.append(this.admobRewardedPreloadBufferSize);
        sb.append(", admobPeekEcpm=");
        return f0_2.b(sb, this.admobPeekEcpm, '}');
    }

    /**
     * Always throws NullPointerException, so only the sixteen-argument constructor yields an
     * instance.
     */
    public AdsConfig() {
        throw null;
    }
}
