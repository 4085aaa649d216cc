package x80;

/** Posted on the event bus when the user switches the notification cleaner off. */
public final class TelsaRaDisabledEvent {
}
