package ad.waterfall;

/** The ad network side of the waterfall: starts loading the ad units of a format. */
public interface AdNetworkAdapter extends DynamicAdapter {
}
