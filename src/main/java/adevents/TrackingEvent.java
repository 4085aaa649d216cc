package adevents;

/** The playback events a native ad's video reports as it passes 0 %, 25 %, 50 % and 75 %. */
public enum TrackingEvent {
    start,
    firstQuartile,
    midpoint,
    thirdQuartile
}
