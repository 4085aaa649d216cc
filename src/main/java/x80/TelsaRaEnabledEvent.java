package x80;

/** Posted on the event bus when the user switches the notification cleaner on. */
public final class TelsaRaEnabledEvent {
}
