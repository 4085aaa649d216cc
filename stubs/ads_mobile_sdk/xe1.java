// Stand-in for the Google Mobile Ads SDK internals that the preloaders call: no network; a load delivers a plain placeholder ad.
package ads_mobile_sdk;

/** Load block of a yl2. */
public final class xe1 extends LoadBlock {
    public xe1(yl2 loader, jh.g_2 listener, Object continuation) {
        super(loader, listener);
    }
}
