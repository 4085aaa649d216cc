/*
 * Connects Google Ad Manager ad units to the Google Mobile Ads mediation framework. Initialization
 * reports success at once. Each of the four load methods reads the "parameter" server value and
 * runs it through j_2.c. If the result is null or empty, the load callback fails with an error
 * from j_2.a(202, ...). Otherwise the method builds a default AdRequest and starts an asynchronous
 * SDK load, passing it a listener built around an object that holds the configuration and
 * callback. The two version methods parse fixed dotted strings into VersionInfo.
 */
package com.google.ads.mediation.thgoogleadmanager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdConfiguration;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.mediation.VersionInfo;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.List;

import ke.a_2;
import ke.b_2;
import ke.c_2;
import ke.d_2;
import ke.e_2;
import ke.f_2;
import ke.g_2;
import ke.h_2;
import ke.i_2;
import ke.j_2;

public class GamAdNetworkCustomEvent extends Adapter {

    private static final String TAG = "$GamAdNetwork";

    /**
     * Ignores the context and the configuration list and reports success synchronously, so the
     * framework can issue load calls without waiting on setup here.
     */
    @Override
    public void initialize(
            Context context,
            InitializationCompleteCallback initializationCompleteCallback,
            List<MediationConfiguration> list) {
        Log.d(TAG, "initialize");

        initializationCompleteCallback.onInitializationSucceeded();
    }

    @Override
    public void loadBannerAd(
            MediationBannerAdConfiguration adConfiguration,
            MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback) {
        Log.d(TAG, "loadBannerAd");

        b_2 gamBannerAd = new b_2(adConfiguration, callback);
        // The AdView is stored in field c before validation runs. Its unit id, size and listener
        // are set only after validation passes.
        gamBannerAd.c = new AdView(adConfiguration.getContext());

        String string = adConfiguration.getServerParameters().getString("parameter");
        String adUnitId = j_2.c(string);
        // A null result is rejected first and TextUtils.isEmpty then rejects "". Either way the
        // callback fails with code 202 and the method returns before any request is made.
        if (adUnitId == null || TextUtils.isEmpty(adUnitId)) {
            String message = "Failed to load banner ad from Gam. Missing or invalid ad unit id. Parameter: " + string;
            AdError error = j_2.a(202, message);
            Log.e("$GamBannerAd", message);
            callback.onFailure(error);
            return;
        }

        Log.d("$GamBannerAd", "loading banner, adUnitId: " + adUnitId);

        AdRequest adRequest = new AdRequest.Builder().build();
        // The size is fixed at AdSize.BANNER whatever the mediation configuration asks for,
        // because no size is read from adConfiguration.
        AdSize adSize = AdSize.BANNER;
        gamBannerAd.c.setAdUnitId(adUnitId);
        gamBannerAd.c.setAdSize(adSize);
        // The listener is attached before loadAd so that every load event reaches the a_2 instance
        // built around gamBannerAd.
        gamBannerAd.c.setAdListener(new a_2(gamBannerAd));
        gamBannerAd.c.loadAd(adRequest);
    }

    @Override
    public void loadInterstitialAd(
            MediationInterstitialAdConfiguration adConfiguration,
            MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>
                    callback) {
        Log.d(TAG, "loadInterstitialAd");

        d_2 gamInterstitialAd = new d_2(adConfiguration, callback);
        AdRequest adRequest = new AdRequest.Builder().build();

        String string = adConfiguration.getServerParameters().getString("parameter");
        String adUnitId = j_2.c(string);

        if (adUnitId == null || TextUtils.isEmpty(adUnitId)) {
            String message = "Failed to load interstitial ad from Gam. Missing or invalid ad unit id. Parameter: " + string;
            AdError error = j_2.a(202, message);
            Log.e("$GamInterstitialAd", message);
            callback.onFailure(error);
            return;
        }

        Log.d("$GamInterstitialAd", "loading interstitial, adUnitId: " + adUnitId);

        // The load is asynchronous, and this method never calls onSuccess itself; the outcome
        // arrives only in the c_2 instance built around gamInterstitialAd.
        InterstitialAd.load(adConfiguration.getContext(), adUnitId, adRequest, new c_2(gamInterstitialAd));

    }

    @Override
    public void loadNativeAd(
            MediationNativeAdConfiguration adConfiguration,
            MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> callback) {
        Log.d(TAG, "loadNativeAd");

        g_2 gamNativeAd = new g_2(adConfiguration, callback);
        MediationAdConfiguration adConfig = gamNativeAd.a;

        String string = adConfig.getServerParameters().getString("parameter");
        String adUnitId = j_2.c(string);

        if (adUnitId == null || TextUtils.isEmpty(adUnitId)) {
            String message = "Failed to load native ad from Gam. Missing or invalid ad unit id. Parameter: " + string;
            AdError error = j_2.a(202, message);
            Log.e("$GamNativeAd", message);
            gamNativeAd.b.onFailure(error);
            return;
        }

        Log.d("$GamNativeAd", "loading native, adUnitId: " + adUnitId);

        Context context = adConfig.getContext();

        // Two listeners are built around the same gamNativeAd object: one is given to forNativeAd
        // and one to withAdListener. NativeAdOptions are left at their builder defaults.
        AdLoader adLoader = new AdLoader.Builder(context, adUnitId).forNativeAd(new e_2(gamNativeAd)).withAdListener(new f_2(gamNativeAd)).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void loadRewardedAd(
            MediationRewardedAdConfiguration adConfiguration,
            MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) {
        Log.d(TAG, "loadRewardedAd");

        i_2 gamRewardedAd = new i_2(adConfiguration, callback);
        AdRequest adRequest = new AdRequest.Builder().build();

        String string = adConfiguration.getServerParameters().getString("parameter");
        String adUnitId = j_2.c(string);

        if (adUnitId == null || TextUtils.isEmpty(adUnitId)) {
            String message = "Failed to load rewarded ad from Gam. Missing or invalid ad unit id. Parameter: " + string;
            AdError error = j_2.a(202, message);
            Log.e("$GamRewardedAd", message);
            callback.onFailure(error);
            return;
        }

        Log.d("$GamRewardedAd", "loading rewarded, adUnitId: " + adUnitId);

        // As with the interstitial, the result is delivered asynchronously to the h_2 instance, so
        // a null or empty id is the only failure reported directly from this method.
        RewardedAd.load(adConfiguration.getContext(), adUnitId, adRequest, new h_2(gamRewardedAd));
    }


    @Override
    public VersionInfo getSDKVersionInfo() {
        String versionString = "24.9.0";
        // The separator is escaped because split takes a regex. A bare "." would match every
        // character and yield an empty array, which would send the method to the fallback branch.
        String[] splits = versionString.split("\\.");

        // Worked case: "24.9.0" splits into three fields and gives VersionInfo(24, 9, 0). Any
        // field beyond the third is ignored, and a non-numeric field would make Integer.parseInt
        // throw NumberFormatException, which is not caught here.
        if (splits.length >= 3) {
            int major = Integer.parseInt(splits[0]);
            int minor = Integer.parseInt(splits[1]);
            int micro = Integer.parseInt(splits[2]);
            return new VersionInfo(major, minor, micro);
        } else {
            Log.w(
                    "$GamAdNetwork",
                    "Unexpected sdk version format: " + versionString + ". Returning 0.0.0 for sdk version.");
            // Fewer than three fields produces 0.0.0 instead of throwing, so callers always
            // receive a VersionInfo.
            return new VersionInfo(0, 0, 0);
        }
    }

    @Override
    public VersionInfo getVersionInfo() {
        String versionString = "24.9.0.0";
        String[] splits = versionString.split("\\.");

        // The adapter version needs at least four fields, one more than the SDK version, because
        // the fourth is merged into micro.
        if (splits.length >= 4) {
            int major = Integer.parseInt(splits[0]);
            int minor = Integer.parseInt(splits[1]);
            int micro = Integer.parseInt(splits[2]);
            int revision = Integer.parseInt(splits[3]);
            // Revision (and optional patch) are folded into micro as two-digit parts.
            micro = micro * 100 + revision;

            if (splits.length >= 5) {
                int patch = Integer.parseInt(splits[4]);
                micro = micro * 100 + patch;
            }
            return new VersionInfo(major, minor, micro);
        } else {
            Log.w(
                    "$GamAdNetwork",
                    "Unexpected adapter version format: " + versionString + ". Returning 0.0.0 for adapter version.");
            // As in the SDK branch, a malformed string gives 0.0.0 after a warning instead of an
            // exception.
            return new VersionInfo(0, 0, 0);
        }
    }
}
