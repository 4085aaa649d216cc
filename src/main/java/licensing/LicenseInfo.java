package licensing;

import org.json.JSONObject;

/**
 * The licence of one sku group as the licence records hold it: its kind (1 for a subscription, 2
 * for a one-time purchase), whether it is in force, and the purchase JSON it was verified from
 * (purchase_timestamp, expires_timestamp in seconds).
 */
public final class LicenseInfo {
    public final int licenseType;
    public final boolean active;
    public final JSONObject jsonObject;

    public LicenseInfo(int licenseType, boolean active, JSONObject jsonObject) {
        this.licenseType = licenseType;
        this.active = active;
        this.jsonObject = jsonObject;
    }

    public int getLicenseType() {
        return licenseType;
    }

    public boolean isActive() {
        return active;
    }
}
