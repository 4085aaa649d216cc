package ad.layout;

/**
 * Display options of an ad played by the ad player, handed to an AdEventSink through setOptions.
 * No caller reads any option yet.
 */
public final class AdOptions {
}
