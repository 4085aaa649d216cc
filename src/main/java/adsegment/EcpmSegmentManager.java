package adsegment;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import ad.appopen.AdsEventListener;
import app.ads.SegmentListener;
import app.core.ThLogger;
import revenue.AdRevenueData;

/**
 * Puts the user into an eCPM segment from the interstitial revenue they earned in the current
 * window (revenue sum / impressions * 1000). The sums live in preferences "ad_segment_config"
 * (interstitial_begin_time, interstitial_impression_count, interstitial_revenue_sum) and the
 * chosen segment's name under "segment_name". When the segment changes, {@link #listener} is told,
 * and the ad manager swaps the ad unit ids.
 */
public final class EcpmSegmentManager {
    public static final ThLogger LOGGER = new ThLogger("EcpmSegmentManager");
    public static final String PREFS_NAME = "ad_segment_config";
    public static final long DAY_MS = 24L * 60 * 60 * 1000;
    public static volatile EcpmSegmentManager instance;

    public Context context;
    public SegmentListener listener;
    public SegmentState store = new SegmentState();
    public SegmentConfig config;
    public AdSegment currentSegment;

    /** Counts interstitial revenue and moves the user between segments. */
    public final AdsEventListener eventListener = new AdsEventListener() {
        @Override
        public void onAdRevenue(AdRevenueData data) {
            onInterstitialRevenue(data);
        }
    };

    public static EcpmSegmentManager getInstance() {
        if (instance == null) {
            synchronized (EcpmSegmentManager.class) {
                if (instance == null) {
                    instance = new EcpmSegmentManager();
                }
            }
        }
        return instance;
    }

    void onInterstitialRevenue(AdRevenueData data) {
        SegmentConfig segmentConfig = config;
        if (data == null || context == null || segmentConfig == null || !segmentConfig.isEnabled()) {
            return;
        }
        if (!"Interstitial".equals(data.adType) && !"interstitial".equals(data.adUnitFormat)) {
            return;
        }
        if (!TextUtils.isEmpty(segmentConfig.mediation) && data.mediation != null
                && !segmentConfig.mediation.equalsIgnoreCase(data.mediation)) {
            return;
        }
        expireIfNeeded();
        if (store.beginTime <= 0) {
            store.beginTime = System.currentTimeMillis();
        }
        store.impressionCount++;
        store.revenueSum += data.revenue;
        store.save(context);
        LOGGER.debug("==> onAdRevenue, impressions: " + store.impressionCount + ", revenueSum: " + store.revenueSum);

        AdSegment oldSegment = currentSegment;
        AdSegment newSegment = getSegment();
        String oldName = oldSegment != null ? oldSegment.name : null;
        String newName = newSegment != null ? newSegment.name : null;
        if (!TextUtils.equals(oldName, newName) && listener != null) {
            listener.onSegmentChanged(oldSegment, newSegment);
        }
    }

    /** Starts the sums again once the window of the config has passed. */
    void expireIfNeeded() {
        if (store.beginTime <= 0 || config == null) {
            return;
        }
        long period = Math.max(1, config.periodDays) * DAY_MS;
        if (System.currentTimeMillis() - store.beginTime > period) {
            LOGGER.debug("Segment window passed, restart counting");
            store.clear(context);
        }
    }

    /**
     * The segment for the sums so far. Until enough impressions are counted in the window, the
     * segment chosen before (by its saved name) is kept. The result is remembered in
     * {@link #currentSegment} and under "segment_name".
     */
    public AdSegment getSegment() {
        if (config == null || context == null) {
            return null;
        }
        expireIfNeeded();
        AdSegment segment;
        int minCount = Math.max(1, config.minImpressionCount);
        if (store.impressionCount >= minCount) {
            double ecpm = store.revenueSum / store.impressionCount * 1000.0;
            segment = config.findByEcpm(ecpm);
            LOGGER.debug("getSegment, ecpm: " + ecpm + ", segment: " + segment);
        } else {
            SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            segment = config.findByName(pref != null ? pref.getString("segment_name", null) : null);
        }
        currentSegment = segment;
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (pref != null) {
            pref.edit().putString("segment_name", segment != null ? segment.name : null).apply();
        }
        return segment;
    }

    /** Interstitial sums of the current window. */
    public static final class SegmentState {
        public long beginTime;
        public int impressionCount;
        public double revenueSum;

        public void save(Context context) {
            SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            if (pref == null) {
                return;
            }
            pref.edit()
                    .putLong("interstitial_begin_time", beginTime)
                    .putInt("interstitial_impression_count", impressionCount)
                    .putString("interstitial_revenue_sum", String.valueOf(revenueSum))
                    .apply();
        }

        public void clear(Context context) {
            beginTime = 0L;
            impressionCount = 0;
            revenueSum = 0.0;
            if (context == null) {
                return;
            }
            SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            if (pref != null) {
                pref.edit()
                        .remove("interstitial_begin_time")
                        .remove("interstitial_impression_count")
                        .remove("interstitial_revenue_sum")
                        .apply();
            }
        }
    }
}
