package x80;

/** Posted on the event bus when the notification cleaner intercepts a notification. */
public final class NotificationInterceptedEvent {
}
