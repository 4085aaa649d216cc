package ad.appopen;

/**
 * Immutable wrapper around one int, fixed at construction: the layout resource that a native ad's
 * view is inflated from.
 */
public final class NativeAdLayout {

    public final int layoutId;

    public NativeAdLayout(int layoutId) {
        this.layoutId = layoutId;
    }
}
