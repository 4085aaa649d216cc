package b90;

import notificationview.NotificationCleanSettingsView;

/** The notification cleaner's settings screen: the apps whose notifications it may take. */
public interface TelsaRaSettingsView extends NotificationCleanSettingsView {
}
