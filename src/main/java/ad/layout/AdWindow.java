package ad.layout;

/**
 * The window an ad played by the ad player is shown in, handed to an AdEventSink through
 * setWindow. No caller reads it yet.
 */
public final class AdWindow {
}
