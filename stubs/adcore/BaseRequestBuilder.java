// Stand-in for the Google Mobile Ads SDK (next-gen, banner API): no network; a load delivers a plain placeholder ad.
package adcore;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** Collects the parts of a request; T is the concrete builder that the setters return. */
public abstract class BaseRequestBuilder<T extends BaseRequestBuilder<T>> {
    public String adUnitId;
    public final Set<String> keywords = new LinkedHashSet<>();
    public String contentUrl;
    public final Set<String> neighboringContentUrls = new LinkedHashSet<>();
    public final Map<String, Object> targeting = new LinkedHashMap<>();
    public Bundle testDeviceIds;
    public final Set<String> adapterClasses = new LinkedHashSet<>();
    public final Set<String> excludedAdapterClasses = new LinkedHashSet<>();
    public final LinkedHashMap<String, Object> customTargeting = new LinkedHashMap<>();
    public String requestAgent;

    protected BaseRequestBuilder(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public abstract T self();

    public T setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
        return self();
    }

    public T setNeighboringContentUrls(Set<String> urls) {
        neighboringContentUrls.clear();
        neighboringContentUrls.addAll(urls);
        return self();
    }
}
