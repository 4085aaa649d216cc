package b90;

import mvp.AppView;
import ora.lib.telsara.model.JunkNotificationInfo;

/** The notification cleaner main screen's presenter. */
public interface TelsaRaMainContract extends AppView {
    /** Removes every junk notification that was taken; the view plays the clean animation. */
    void cleanAllNotifications();

    /** Removes one junk notification that was taken, then reloads the list. */
    void cleanNotification(JunkNotificationInfo notification);
}
