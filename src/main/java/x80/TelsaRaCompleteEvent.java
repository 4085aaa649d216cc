package x80;

/** Posted on the event bus when the notification cleaner has cleaned one junk notification. */
public final class TelsaRaCompleteEvent {
}
