// Stand-in for the Google Mobile Ads SDK internals that the preloaders call: no network; a load delivers a plain placeholder ad.
package ads_mobile_sdk;

/** Load request whose loader is a pk2. */
public final class dd0_2 extends LoadRequest {
    public dd0_2(fb0_2 component, jh.h_2 request, jh.h_2 original, dr2 format, Boolean flag1, Boolean flag2) {
        super(component, request, format);
    }

    @Override
    protected Object createLoader() {
        return new pk2(request, format);
    }
}
