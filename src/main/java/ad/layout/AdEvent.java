package ad.layout;

/** Events an ad's playback controller sends to its event sink. */
public enum AdEvent {
    /** A delayed action of the controller came due. */
    OnScheduled,
    /** A click on the ad was resolved; the resolution travels as the payload. */
    OnClickResolved
}
