package b90;

import notificationview.NotificationCleanMainView;
import ora.lib.telsara.model.JunkNotificationInfo;

/** The notification cleaner main screen: the junk notifications taken, and the clean animation. */
public interface TelsaRaMainView extends NotificationCleanMainView<JunkNotificationInfo> {
    /** Plays the clean animation; the list is not updated any more after it starts. */
    void startCleanAnimation();
}
