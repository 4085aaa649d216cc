/*
 * Abstract base for ad networks that holds only an immutable placement id.
 */
package ad.waterfall;

public abstract class AdProvider {

    public final String placementId;

    public AdProvider(String placementId) {
        this.placementId = placementId;
    }
}
