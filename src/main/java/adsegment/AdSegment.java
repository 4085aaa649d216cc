package adsegment;

import org.json.JSONObject;

/**
 * One eCPM segment of the remote "EcpmSegmentConfig": users whose interstitial eCPM falls in
 * [minEcpm, maxEcpm) get this segment's ad unit ids in place of the base ones.
 */
public final class AdSegment {
    public final String name;
    /** Lower bound of the eCPM (revenue per 1000 impressions), inclusive. */
    public final double minEcpm;
    /** Upper bound, exclusive; a value of 0 or below means no upper bound. */
    public final double maxEcpm;
    public final String interstitialAdUnitId;
    public final String nativeAdUnitId;
    public final String bannerAdUnitId;
    public final String appOpenAdUnitId;
    public final String appOpenAdUnitIdAdmobFallback;
    public final boolean appOpenAdmobAlwaysFallback;

    public AdSegment(String name, double minEcpm, double maxEcpm, String interstitialAdUnitId,
            String nativeAdUnitId, String bannerAdUnitId, String appOpenAdUnitId,
            String appOpenAdUnitIdAdmobFallback, boolean appOpenAdmobAlwaysFallback) {
        this.name = name;
        this.minEcpm = minEcpm;
        this.maxEcpm = maxEcpm;
        this.interstitialAdUnitId = interstitialAdUnitId;
        this.nativeAdUnitId = nativeAdUnitId;
        this.bannerAdUnitId = bannerAdUnitId;
        this.appOpenAdUnitId = appOpenAdUnitId;
        this.appOpenAdUnitIdAdmobFallback = appOpenAdUnitIdAdmobFallback;
        this.appOpenAdmobAlwaysFallback = appOpenAdmobAlwaysFallback;
    }

    /** Reads one entry of the "segments" array; the unit ids use the same keys as "UnitIds". */
    public static AdSegment fromJson(JSONObject json) {
        return new AdSegment(
                json.optString("name", null),
                json.optDouble("min_ecpm", 0),
                json.optDouble("max_ecpm", 0),
                json.optString("interstitial", null),
                json.optString("native", null),
                json.optString("banner", null),
                json.optString("app_open", null),
                json.optString("app_open_admob_fallback", null),
                json.optBoolean("app_open_admob_always_fallback", false));
    }

    public boolean contains(double ecpm) {
        return ecpm >= minEcpm && (maxEcpm <= 0 || ecpm < maxEcpm);
    }

    @Override
    public String toString() {
        return "AdSegment{name=" + name + ", ecpm=[" + minEcpm + ", " + maxEcpm + ")}";
    }
}
