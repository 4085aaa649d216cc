/*
 * Contract that each reminder type implements: gate checks, identity, posting, and recording of
 * each attempt.
 */
package notification.reminder;

public interface Reminder {

    boolean shouldRemind();

    int getNotificationId();

    String getTypeName();

    boolean isEnabled();

    void recordRemind(boolean result);

    boolean notifyIfAllowed();

}
