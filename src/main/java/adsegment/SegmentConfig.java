package adsegment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.remoteconfig2.ConfigObject;
import app.remoteconfig2.RemoteConfigController;

/**
 * The remote "EcpmSegmentConfig" object (section "ads"): the mode ("off" turns segmenting off),
 * the mediation it applies to, the window the interstitial revenue is summed over, how many
 * impressions are needed before a segment is chosen, and the segments themselves.
 */
public final class SegmentConfig {
    public static final String MODE_OFF = "off";

    public final String mode;
    public final String mediation;
    /** Length of the revenue window in days; the sums start again when it has passed. */
    public final int periodDays;
    /** Impressions counted before the eCPM is trusted enough to pick a segment. */
    public final int minImpressionCount;
    public final List<AdSegment> segments;

    public SegmentConfig(String mode, String mediation, int periodDays, int minImpressionCount,
            List<AdSegment> segments) {
        this.mode = mode;
        this.mediation = mediation;
        this.periodDays = periodDays;
        this.minImpressionCount = minImpressionCount;
        this.segments = segments;
    }

    /** Reads the config now; with no remote object segmenting is off. */
    public static SegmentConfig create() {
        ConfigObject config = RemoteConfigController.getInstance().getConfigObject("ads", "EcpmSegmentConfig", null);
        if (config == null) {
            return new SegmentConfig(MODE_OFF, null, 7, 5, new ArrayList<AdSegment>());
        }
        String mode = config.getString("mode", MODE_OFF);
        String mediation = config.getString("mediation", "admob");
        int periodDays = (int) config.getLong("period_days", 7);
        int minImpressionCount = (int) config.getLong("min_impression_count", 5);
        List<AdSegment> segments = new ArrayList<>();
        JSONArray array = config.json.optJSONArray("segments");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null && item.optString("name", null) != null) {
                    segments.add(AdSegment.fromJson(item));
                }
            }
        }
        return new SegmentConfig(mode, mediation, periodDays, minImpressionCount, segments);
    }

    public boolean isEnabled() {
        return mode != null && !MODE_OFF.equalsIgnoreCase(mode) && !segments.isEmpty();
    }

    public AdSegment findByName(String name) {
        if (name == null) {
            return null;
        }
        for (AdSegment segment : segments) {
            if (name.equals(segment.name)) {
                return segment;
            }
        }
        return null;
    }

    /** The first segment whose eCPM range holds the value, or null. */
    public AdSegment findByEcpm(double ecpm) {
        for (AdSegment segment : segments) {
            if (segment.contains(ecpm)) {
                return segment;
            }
        }
        return null;
    }
}
