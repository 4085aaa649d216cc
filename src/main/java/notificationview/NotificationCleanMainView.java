package notificationview;

import java.util.ArrayList;

import mvpview.BaseView;

/**
 * The notification cleaner's main screen, as its presenter and loaders drive it: the junk
 * notifications that were intercepted (of type T) are handed to it to show.
 */
public interface NotificationCleanMainView<T> extends BaseView {
    void showJunkNotifications(ArrayList<T> junkNotifications);
}
