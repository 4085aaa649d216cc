package notificationview;

import java.util.ArrayList;

import mvpview.BaseView;

/**
 * The notification cleaner's settings screen, as its presenter and loaders drive it: a loading
 * state, then the list of apps whose notifications can be intercepted.
 */
public interface NotificationCleanSettingsView extends BaseView {
    void showLoading();

    void showAppList(ArrayList appList);
}
