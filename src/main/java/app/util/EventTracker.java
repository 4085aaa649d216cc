package app.util;

/**
 * Tracker of an ad's playback events (start, click, end), handed to an AdEventSink through
 * setTracker. No caller reports through it yet.
 */
public final class EventTracker {
}
