package traffic;

import java.util.ArrayList;
import java.util.List;

/** The traffic of the scanned period per app: one row per app that used the network. */
public final class ClipboardWatcher {

    /** One app's traffic in the period. */
    public static final class AppTraffic {
        public final String packageName;
        public final String label;
        public long mobileBytes;
        public long wifiBytes;

        public AppTraffic(String packageName, String label) {
            this.packageName = packageName;
            this.label = label;
        }

        /** Bytes of the type: 0 Wi-Fi, 1 mobile, 2 both. */
        public long bytes(int trafficType) {
            if (trafficType == 0) {
                return wifiBytes;
            }
            if (trafficType == 1) {
                return mobileBytes;
            }
            return wifiBytes + mobileBytes;
        }
    }

    public final List<AppTraffic> appTrafficList;

    public ClipboardWatcher(List<AppTraffic> appTrafficList) {
        this.appTrafficList = appTrafficList != null ? appTrafficList : new ArrayList<>();
    }
}
