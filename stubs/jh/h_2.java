// Stand-in for the Google Mobile Ads SDK (next-gen, preload API): no network; a load delivers a plain placeholder ad.
package jh;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** An ad request: the ad unit id and the content urls that go with it. */
public class h_2 {
    public final String adUnitId;
    public final List<String> contentUrls;

    public h_2(String adUnitId, List<String> contentUrls) {
        this.adUnitId = adUnitId;
        this.contentUrls = contentUrls;
    }

    /** Request builder. */
    public static class a_2 {
        public final String adUnitId;
        public final ArrayList<String> contentUrls = new ArrayList<>();

        public a_2(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /** Sets one content url. */
        public a_2 b(String url) {
            contentUrls.clear();
            contentUrls.add(url);
            return this;
        }

        /** Sets neighbouring content urls. */
        public a_2 d(Collection<String> urls) {
            contentUrls.clear();
            contentUrls.addAll(urls);
            return this;
        }

        /** Builds the request. */
        public h_2 e() {
            return new h_2(adUnitId, new ArrayList<>(contentUrls));
        }
    }
}
