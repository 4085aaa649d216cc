package adevents;

/** Events a native ad's tracker reports. */
public enum AdEventType {
    COMPLETE
}
