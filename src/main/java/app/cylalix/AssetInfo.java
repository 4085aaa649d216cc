/*
 * Immutable pair of an asset URL and its duration, both fixed at construction.
 */
package app.cylalix;

public final class AssetInfo {

    public final String url;
    public final float duration;

    public AssetInfo(
            final String url,
            final float duration
    ) {
        this.url = url;
        this.duration = duration;
    }
}
