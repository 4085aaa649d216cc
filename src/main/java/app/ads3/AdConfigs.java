/*
 * Reads advertising settings from the "ads" group of the remote config on every call, caching
 * nothing except the EEA guess in isUmpEnabled. The impression limits and getAdConfig read the
 * "ConfigTiny" object. getAdUnitIds reads "UnitIds" with an embedded JSON fallback, and
 * isUmpEnabled reads the "UmpEnabled" flag. AdConfig and AdUnitIds are immutable results whose
 * no-argument constructors hold the values used when the config object is missing.
 */
package app.ads3;

import android.content.ContextWrapper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import ads.consent.UmpHelper;

import app.core.ThLogger;
import app.remoteconfig2.ConfigArray;
import app.remoteconfig2.ConfigObject;
import app.remoteconfig2.ConfigReaderBase;
import app.remoteconfig2.PlaceholderResolver;
import app.remoteconfig2.RemoteConfigController;
import app.remoteconfig2.RemoteConfigReader;

import appconfig.ConfigBuilder;

import ora.lib.application.ApplicationDelegateManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdConfigs {
    /**
     * Written to only when the embedded fallback JSON in getAdUnitIds fails to parse.
     */
    public static final ThLogger LOG = ThLogger.forClass(AdConfigs.class);

    public static final String[] initTaskNames = new String[]{
            "I_InitEngine",
            "I_PreScanJunk",
            "I_PreScanVirus",
    };


    /**
     * Returns 20 both when the ConfigTiny object is missing and when it lacks the key, so callers
     * can't tell the two cases apart.
     */
    public static long getAppOpenImpressionLimitPerHour() {
        //Get config
        RemoteConfigReader rc = RemoteConfigController.getInstance();
        // A null default makes a missing object come back as null, which the next check turns into
        // the hard-coded limit.
        ConfigObject config = rc.getConfigObject("ads", "ConfigTiny", null);
        if (config == null) {
            return 20;
        }

        // Read value
        return config.getLong("AppOpenImpressionLimitPerHour", 20);
    }

    /**
     * Same lookup as the hourly limit but with its own key and a default of 50; neither limit is
     * checked against the other here.
     */
    public static long getAppOpenImpressionLimitPerDay() {
        //Get config
        RemoteConfigReader rc = RemoteConfigController.getInstance();
        ConfigObject config = rc.getConfigObject("ads", "ConfigTiny", null);
        if (config == null) {
            return 50;
        }

        // Read value
        return config.getLong("AppOpenImpressionLimitPerDay", 50);
    }

    // Placements 广告展示点
    // Impression 展示量
    // AppOpen 开屏广告
    // Interstitial 插页广告
    // Rewarded 激励广告
    // Native 原生广告

    public static AdConfig getAdConfig() {
        // Each field falls back to its own default when its key is absent, so a partly filled
        // ConfigTiny object still yields a complete AdConfig.
        RemoteConfigReader rc = RemoteConfigController.getInstance();
        ConfigObject config = rc.getConfigObject("ads", "ConfigTiny", null);
        // The no-argument AdConfig uses the same values as the per-key defaults below, so a
        // missing object and an empty one give equal results; change both together.
        if (config == null) {
            return new AdConfig();
        }

        long retryInterval = config.getLong("retry_interval", 500);
        boolean mute = config.getBoolean("mute", false);
        // Both spellings of the key are accepted and either one set to true wins, e.g.
        // disable_backup_ad_loading false with disableBackupAdLoading true gives true.
        boolean disableBackupAdLoading = config.getBoolean("disable_backup_ad_loading", false) ||
                config.getBoolean("disableBackupAdLoading", false);
        // Stays null when the array key is absent, which differs from an empty array that yields
        // an empty set; duplicate unit ids collapse in the HashSet.
        Set<String> admobWaterfallUnits = null;
        ConfigArray admob_waterfall_units = config.getArray("admob_waterfall_units");
        if (admob_waterfall_units != null) {
            admobWaterfallUnits = new HashSet<>();
            int length = admob_waterfall_units.jsonArray.length();
            for (int i = 0; i < length; ++i) {
                admobWaterfallUnits.add(admob_waterfall_units.getString(i));
            }
        }

        // The long is narrowed to int, so out-of-range values wrap: 4294967298 (2^32 + 2) becomes
        // 2.
        final int admobAppOpenPreloadBufferSize = (int) config.getLong(
                "admob_app_open_preload_buffer_size", 2);
        final int admobInterstitialPreloadBufferSize = (int) config.getLong(
                "admob_interstitial_preload_buffer_size", 2);
        final int admobNativePreloadBufferSize = (int) config.getLong(
                "admob_native_preload_buffer_size", 2);
        final int admobRewardedPreloadBufferSize = (int) config.getLong(
                "admob_rewarded_preload_buffer_size", 2);
        // Defaults to true, unlike the other booleans here.
        final boolean admobPeekEcpm = config.getBoolean("admob_peek_ecpm", true);

        // Arguments are positional and must follow the constructor's order; several share a type,
        // so a swap would still compile.
        return new AdConfig(
                retryInterval,
                mute,
                disableBackupAdLoading,
                admobWaterfallUnits,
                admobAppOpenPreloadBufferSize,
                admobInterstitialPreloadBufferSize,
                admobNativePreloadBufferSize,
                admobRewardedPreloadBufferSize,
                admobPeekEcpm);
    }

    /**
     * Only the references are final: admobWaterfallUnits is the set stored as given, so it stays
     * mutable, and it may be null.
     */
    public static final class AdConfig {
        public final long retryIntervalMs;
        public final boolean mute;
        public final boolean disableBackupAdLoading;
        public final Set<String> admobWaterfallUnits;
        public final int admobAppOpenPreloadBufferSize;
        public final int admobInterstitialPreloadBufferSize;
        public final int admobNativePreloadBufferSize;
        public final int admobRewardedPreloadBufferSize;
        public final boolean admobPeekEcpm;

        public AdConfig() {
            this.retryIntervalMs = 500;
            this.mute = false;
            this.disableBackupAdLoading = false;
            this.admobWaterfallUnits = null;
            this.admobAppOpenPreloadBufferSize = 2;
            this.admobInterstitialPreloadBufferSize = 2;
            this.admobNativePreloadBufferSize = 2;
            this.admobRewardedPreloadBufferSize = 2;
            this.admobPeekEcpm = true;
        }

        public AdConfig(
                long retryIntervalMs,
                boolean mute,
                boolean disableBackupAdLoading,
                Set<String> admobWaterfallUnits,
                int admobAppOpenPreloadBufferSize,
                int admobInterstitialPreloadBufferSize,
                int admobNativePreloadBufferSize,
                int admobRewardedPreloadBufferSize,
                boolean admobPeekEcpm) {
            this.retryIntervalMs = retryIntervalMs;
            this.mute = mute;
            this.disableBackupAdLoading = disableBackupAdLoading;
            this.admobWaterfallUnits = admobWaterfallUnits;
            this.admobAppOpenPreloadBufferSize = admobAppOpenPreloadBufferSize;
            this.admobInterstitialPreloadBufferSize = admobInterstitialPreloadBufferSize;
            this.admobNativePreloadBufferSize = admobNativePreloadBufferSize;
            this.admobRewardedPreloadBufferSize = admobRewardedPreloadBufferSize;
            this.admobPeekEcpm = admobPeekEcpm;
        }
    }

    /**
     * Wraps an embedded JSON document in a ConfigObject and passes it as the default object for
     * the "UnitIds" lookup; only mediation_app_id also gets an explicit default from it, while
     * every other id defaults to null.
     */
    public static AdUnitIds getAdUnitIds() {
        String mediation;
        String mediationAppId;
        String interstitial;
        String aNative;
        String banner;
        String appOpen;
        String appOpenAdmobFallback;
        boolean appOpenAdmobAlwaysFallback;
        JSONObject fallback;
        PlaceholderResolver placeholders;
        ConfigObject fallbackConfigObject;

        // Get config
        try {
            ConfigReaderBase rc = RemoteConfigController.getInstance();
            ConfigBuilder configBuilder = ApplicationDelegateManager.instance.helper;
            // The literal is constant, so the catch only runs if it is edited into invalid JSON;
            // the error is logged and rethrown unchecked, so callers need not declare
            // JSONException.
            fallback = new JSONObject("{\n  \"mediation\": \"admob\",\n  \"mediation_app_id\": \"ca-app-pub-0000000000000000~0000000000\",\n  \"interstitial\": \"ca-app-pub-0000000000000000/0000000000\",\n  \"native\": \"ca-app-pub-0000000000000000/0000000000\",\n  \"banner\": \"ca-app-pub-0000000000000000/0000000000\",\n  \"app_open\": \"ca-app-pub-0000000000000000/0000000000\"\n}");
            // The fallback object is built with the same resolver that the remote reader uses.
            placeholders = rc.placeholderResolver;
            fallbackConfigObject = new ConfigObject(fallback, placeholders);
        } catch (JSONException e) {
            LOG.error(null, e);
            throw new IllegalArgumentException(e);
        }
        ConfigObject config = RemoteConfigController.getInstance().getConfigObject("ads", "UnitIds", fallbackConfigObject);
        // If no object comes back even with the fallback supplied, every id is null and the flag
        // is false.
        if (config == null) {
            return new AdUnitIds();
        }

        // Read value
        mediation = config.getString("mediation", null);

        // mediationAppId
        Object fallbackAppIdJsonObject = placeholders.get("mediation_app_id", fallback);
        // The fallback app id is taken through the resolver from the embedded JSON; a non-string
        // value is turned into text with String.valueOf, and a null stays null.
        String fallbackAppId;
        if (fallbackAppIdJsonObject instanceof String) {
            fallbackAppId = (String) fallbackAppIdJsonObject;
        } else {
            fallbackAppId = fallbackAppIdJsonObject != null ?
                    String.valueOf(fallbackAppIdJsonObject) : null;
        }
        // Only this key gets a non-null default; the ids read below default to null when absent.
        mediationAppId = config.getString("mediation_app_id", fallbackAppId);

        interstitial = config.getString("interstitial", null);
        aNative = config.getString("native", null);
        banner = config.getString("banner", null);
        appOpen = config.getString("app_open", null);
        // Read the same way as the other ids, with null as default; no rule linking it to appOpen
        // is enforced here.
        appOpenAdmobFallback = config.getString("app_open_admob_fallback", null);
        appOpenAdmobAlwaysFallback = config.getBoolean("app_open_admob_always_fallback", false);

        // The local aNative becomes the nativeAd field; arguments follow the constructor's order.
        return new AdUnitIds(
                mediation,
                mediationAppId,
                interstitial,
                aNative,
                banner,
                appOpen,
                appOpenAdmobFallback,
                appOpenAdmobAlwaysFallback);
    }

    /**
     * Holds the ids as read, with no validation; the no-argument form is the all-null result for a
     * missing config object.
     */
    public static final class AdUnitIds {
        public final String mediation;
        public final String mediationAppId;
        public final String interstitial;
        public final String nativeAd;
        public final String banner;
        public final String appOpen;
        public final String appOpenAdmobFallback;
        public final boolean appOpenAdmobAlwaysFallback;

        public AdUnitIds() {
            this.mediation = null;
            this.mediationAppId = null;
            this.interstitial = null;
            this.nativeAd = null;
            this.banner = null;
            this.appOpen = null;
            this.appOpenAdmobFallback = null;
            this.appOpenAdmobAlwaysFallback = false;
        }

        public AdUnitIds(
                String mediation,
                String mediationAppId,
                String interstitial,
                String nativeAd,
                String banner,
                String appOpen,
                String appOpenAdmobFallback,
                boolean appOpenAdmobAlwaysFallback) {
            this.mediation = mediation;
            this.mediationAppId = mediationAppId;
            this.interstitial = interstitial;
            this.nativeAd = nativeAd;
            this.banner = banner;
            this.appOpen = appOpen;
            this.appOpenAdmobFallback = appOpenAdmobFallback;
            this.appOpenAdmobAlwaysFallback = appOpenAdmobAlwaysFallback;
        }
    }

    /**
     * The remote "UmpEnabled" flag decides when it is set. The EEA guess below only supplies the
     * default, and it is computed once and then reused from UmpHelper.isEeaUserCache, a static
     * shared across calls.
     */
    public static boolean isUmpEnabled(ContextWrapper context) {
        RemoteConfigReader rc = RemoteConfigController.getInstance();
        boolean defaultValue;
        Boolean cached = UmpHelper.isEeaUserCache;
        if (cached != null) {
            defaultValue = cached;
        } else {
            // Country from the SIM card, falling back to the device locale
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            String simCountryIso;
            if (telephonyManager != null) {
                simCountryIso = telephonyManager.getSimCountryIso();
            } else {
                simCountryIso = null;
            }
            // TextUtils.isEmpty treats both a null and an empty ISO code as missing, so either
            // case uses the locale's country.
            String countryCode = TextUtils.isEmpty(simCountryIso) ? Locale.getDefault().getCountry() : simCountryIso;
            // Uppercasing with Locale.ROOT keeps the result independent of the device language,
            // e.g. a SIM value "de" becomes "DE" before the set lookup.
            defaultValue = UmpHelper.eeaCountryCodes.contains(countryCode.toUpperCase(Locale.ROOT));
            // Once cached, later SIM or locale changes in the same process no longer affect the
            // default.
            UmpHelper.isEeaUserCache = defaultValue;
        }
        return rc.getBoolean("ads", "UmpEnabled", defaultValue);
    }
}
