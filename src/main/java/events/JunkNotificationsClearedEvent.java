package events;

/** Posted on the event bus after the intercepted junk notifications are cleared. */
public final class JunkNotificationsClearedEvent {
}
