package visibility;

/** Who reports that an ad became visible: the ad's own view, or BidMachine's tracker. */
public enum VisibilitySource {
    View,
    BidMachine
}
