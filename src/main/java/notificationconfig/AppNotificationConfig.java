package notificationconfig;

/**
 * Whether the notification cleaner takes one app's notifications (interceptType, as stored in
 * notification_clean_config), with the app's label and sort key for the settings list.
 */
public final class AppNotificationConfig implements Comparable<AppNotificationConfig> {
    public final String packageName;
    public int interceptType;
    public String appName;
    public String sortKey;

    public AppNotificationConfig(String packageName) {
        this.packageName = packageName;
    }

    /** By sort key, then label, then package name; a missing key sorts last. */
    @Override
    public int compareTo(AppNotificationConfig other) {
        int result = compareText(sortKey, other.sortKey);
        if (result == 0) {
            result = compareText(appName, other.appName);
        }
        return result != 0 ? result : packageName.compareTo(other.packageName);
    }

    private static int compareText(String a, String b) {
        if (a == null) {
            return b == null ? 0 : 1;
        }
        return b == null ? -1 : a.compareToIgnoreCase(b);
    }
}
