package events;

/** Posted on the app's event bus when the notification cleaner removed a kept notification. */
public final class JunkNotificationCleanedEvent {
}
