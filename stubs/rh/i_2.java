// Stand-in for the Google Mobile Ads SDK (next-gen, native ads): no network; a load delivers a plain placeholder native ad.
package rh;

import java.util.List;

/** A native ad request. */
public class i_2 extends jh.h_2 {
    public final List<c_2.a_2> adTypes;
    public final c_2.b_2 mediaAspectRatio;
    public final jh.c_2 adChoicesPlacement;
    public final jh.e0_2 videoOptions;

    public i_2(String adUnitId, List<String> contentUrls, List<c_2.a_2> adTypes, c_2.b_2 mediaAspectRatio,
            jh.c_2 adChoicesPlacement, jh.e0_2 videoOptions) {
        super(adUnitId, contentUrls);
        this.adTypes = adTypes;
        this.mediaAspectRatio = mediaAspectRatio;
        this.adChoicesPlacement = adChoicesPlacement;
        this.videoOptions = videoOptions;
    }

    /** Native request builder: m media aspect ratio, n AdChoices placement, o video options. */
    public static class a_2 extends jh.h_2.a_2 {
        public final List<c_2.a_2> adTypes;
        public c_2.b_2 m = c_2.b_2.ANY;
        public jh.c_2 n;
        public jh.e0_2 o;

        public a_2(String adUnitId, List<c_2.a_2> adTypes) {
            super(adUnitId);
            this.adTypes = adTypes;
        }

        @Override
        public i_2 e() {
            return new i_2(adUnitId, new java.util.ArrayList<>(contentUrls), adTypes, m, n, o);
        }
    }
}
