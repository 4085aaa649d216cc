package app.ads;

import android.content.Context;

import adtype.AdType;

/**
 * The ad display rules that the ad coordinator asks before it loads or shows an ad: whether ads are
 * on at all, and whether an ad of a type may show in a scene.
 */
public interface ShowGate {
    boolean canShowAd(AdType adType, String scene);

    boolean isAdEnabled();

    /** Loading is worth it only while ads are on. */
    default boolean shouldLoad() {
        return isAdEnabled();
    }

    /** The application the ad coordinator was set up with. */
    default Context getContext() {
        return ad.appopen.AdManager.getInstance().application;
    }
}
