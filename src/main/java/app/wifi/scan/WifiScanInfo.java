/*
 * Holds one scanned network's white-list flag, SSID, scan time and risk details. It also provides
 * list diffing: entries match by SSID and count as unchanged when every field except the scan time
 * is equal. equals and hashCode both leave out lastScanTime, so they agree.
 */
package app.wifi.scan;

import androidx.recyclerview.widget.q_2;

import java.util.Objects;

public final class WifiScanInfo implements Cloneable {

    public boolean inWhiteList;
    public final String ssid;
    public final long lastScanTime;
    public final boolean isRisk;
    public final String riskInfo;

    public WifiScanInfo(boolean inWhiteList, String ssid,  long lastScanTime, boolean isRisk, String riskInfo) {
        this.inWhiteList = inWhiteList;
        // Removes every double quote, so a quoted SSID such as "Home" is stored as Home; a null
        // ssid throws NullPointerException.
        this.ssid = ssid.replace("\"", "");
        this.lastScanTime = lastScanTime;
        this.isRisk = isRisk;
        this.riskInfo = riskInfo;
    }

    public WifiScanInfo clone() {
        try {
            // Makes a shallow copy, whose inWhiteList can later change without touching the
            // original; the catch only satisfies the checked exception, since the class implements
            // Cloneable.
            return (WifiScanInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    // lastScanTime is not part of equality
    public boolean equals(Object o) {
        return this == o || o != null && WifiScanInfo.class == o.getClass() && this.inWhiteList == ((WifiScanInfo) o).inWhiteList && this.isRisk == ((WifiScanInfo) o).isRisk && Objects.equals(this.ssid, ((WifiScanInfo) o).ssid) && Objects.equals(this.riskInfo, ((WifiScanInfo) o).riskInfo);
    }

    public int hashCode() {
        return Objects.hash(this.inWhiteList, this.ssid, this.isRisk, this.riskInfo);
    }

    public String toString() {
        return "WifiScanInfo{isInWhiteList=" + this.inWhiteList + ", ssid='" + this.ssid
                + "', lastScanTime=" + this.lastScanTime + ", isRisk=" + this.isRisk
                        + ", riskInfo='" + this.riskInfo + "'}";
    }

    public static final class WifiScanInfoDiffCallback extends q_2.e_2 {

                // items are the same network when their SSIDs match
                public final boolean b(Object oldItem, Object newItem) {
                    WifiScanInfo first = (WifiScanInfo) oldItem;
                    WifiScanInfo second = (WifiScanInfo) newItem;
                    return Objects.equals(first.ssid, second.ssid);
                }

        /**
         * Uses full equals, so a change in inWhiteList, isRisk or riskInfo marks the item as
         * changed, while a new lastScanTime on its own does not.
         */
        public final boolean a(Object o1, Object o2) {
            return ((WifiScanInfo) o1).equals((WifiScanInfo) o2);
        }
    }
}
