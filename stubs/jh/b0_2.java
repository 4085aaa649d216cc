// Stand-in for the Google Mobile Ads SDK (next-gen, preload API): no network; a load delivers a plain placeholder ad.
package jh;

import java.util.List;

/** Request configuration: content rating, test device ids, tagging. */
public class b0_2 {
    public final a_2 maxAdContentRating;
    public final List<String> testDeviceIds;
    public final b_2 tag;

    public b0_2(a_2 maxAdContentRating, List<String> testDeviceIds, b_2 tag) {
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = testDeviceIds;
        this.tag = tag;
    }

    public enum a_2 {
        MAX_AD_CONTENT_RATING_UNSPECIFIED, MAX_AD_CONTENT_RATING_G, MAX_AD_CONTENT_RATING_PG,
        MAX_AD_CONTENT_RATING_T, MAX_AD_CONTENT_RATING_MA
    }

    public enum b_2 {
        DEFAULT, TRUE, FALSE
    }
}
