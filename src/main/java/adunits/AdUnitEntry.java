package adunits;

/** One ad unit of a list of ad units: its id and the price it is tried at. */
public final class AdUnitEntry {
    public final String adUnitId;
    public final double price;

    public AdUnitEntry(String adUnitId, double price) {
        this.adUnitId = adUnitId;
        this.price = price;
    }
}
