// Stand-in for the Google Mobile Ads SDK public API: no network; a load delivers a plain placeholder ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/** Loads native ads: each load delivers one plain placeholder native ad. */
public class AdLoader {
    private final Builder builder;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        // Nothing is fetched and the request is ignored: each load posts one placeholder native ad
        // to the main thread and never reports onAdFailedToLoad, whereas the SDK requests an ad
        // that may fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (builder.nativeAdLoadedListener != null) {
                builder.nativeAdLoadedListener.onNativeAdLoaded(NativeAd.placeholder());
            }
            if (builder.adListener != null) {
                builder.adListener.onAdLoaded();
            }
        });
    }

    public static class Builder {
        final Context context;
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
        AdListener adListener;
        NativeAdOptions nativeAdOptions;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdLoadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.nativeAdOptions = options;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
