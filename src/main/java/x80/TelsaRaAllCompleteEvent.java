package x80;

/** Posted on the event bus when the notification cleaner has cleaned all junk notifications. */
public final class TelsaRaAllCompleteEvent {
}
