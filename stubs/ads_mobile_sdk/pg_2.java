// Stand-in for the Google Mobile Ads SDK internals that the preloaders call: no network; a load delivers a plain placeholder ad.
package ads_mobile_sdk;

/** Load block of a pk2. */
public final class pg_2 extends LoadBlock {
    public pg_2(pk2 loader, jh.g_2 listener, Object continuation) {
        super(loader, listener);
    }
}
