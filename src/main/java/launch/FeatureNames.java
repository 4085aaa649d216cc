/*
 * Maps integer feature codes to the string keys used for features such as the secure browser, and
 * provides a lazily created singleton.
 */
package launch;

public final class FeatureNames {

    public static volatile FeatureNames instance;

    /**
     * Double-checked locking: the volatile field makes the instance built inside the synchronized
     * block visible to other threads, and later calls skip the lock.
     */
    public static FeatureNames getInstance() {
        if (instance == null) {
            synchronized (FeatureNames.class) {
                if (instance == null) {
                    instance = new FeatureNames();
                }
            }
        }
        return instance;
    }

    /**
     * The codes are sparse. 1, 2, 5 and 8, and any value outside 3..16, give "Unknown". For
     * example, getFeatureName(13) returns "secure_browser".
     */
    public static String getFeatureName(int i) {
        return switch (i) {
            case 3 -> "junk_clean";
            case 4 -> "antivirus";
            case 6 -> "wifi_security";
            case 7 -> "network_traffic";
            case 9 -> "battery_info";
            case 10 -> "recent_apps";
            case 11 -> "photo_compress";
            case 12 -> "video_compress";
            case 13 -> "secure_browser";
            case 14 -> "swipe_clean";
            case 15 -> "file_shredder";
            case 16 -> "photo_privacy";
            default -> "Unknown";
        };
    }

}
