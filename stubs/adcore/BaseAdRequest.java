// Stand-in for the Google Mobile Ads SDK (next-gen, banner API): no network; a load delivers a plain placeholder ad.
package adcore;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** What every ad request carries: the ad unit and the targeting that goes with it. */
public class BaseAdRequest {
    public final String adUnitId;
    public final Set<String> keywords;
    public final String contentUrl;
    public final Map<String, Object> targeting;
    public final Bundle testDeviceIds;
    public final Set<String> adapterClasses;
    public final Set<String> excludedAdapterClasses;
    public final LinkedHashMap<String, Object> customTargeting;
    public final String requestAgent;

    public BaseAdRequest(String adUnitId, Set<String> keywords, String contentUrl, Map<String, Object> targeting,
                         Bundle testDeviceIds, Set<String> adapterClasses, Set<String> excludedAdapterClasses,
                         LinkedHashMap<String, Object> customTargeting, String requestAgent) {
        this.adUnitId = adUnitId;
        this.keywords = keywords;
        this.contentUrl = contentUrl;
        this.targeting = targeting;
        this.testDeviceIds = testDeviceIds;
        this.adapterClasses = adapterClasses;
        this.excludedAdapterClasses = excludedAdapterClasses;
        this.customTargeting = customTargeting;
        this.requestAgent = requestAgent;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
