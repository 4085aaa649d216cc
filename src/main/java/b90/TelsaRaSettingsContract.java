package b90;

import mvp.AppView;
import notificationconfig.AppNotificationConfig;

/** The notification cleaner settings screen's presenter. */
public interface TelsaRaSettingsContract extends AppView {
    /** Loads the launchable apps with their intercept choice; the view gets showAppList. */
    void loadSettings();

    /** Flips whether the app's notifications are taken, and stores the choice. */
    void toggleInterceptType(AppNotificationConfig config);
}
