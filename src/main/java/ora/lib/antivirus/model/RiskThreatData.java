package ora.lib.antivirus.model;

import android.os.Parcel;

/**
 * A threat in the risk section: an infected app or file, or a risky setting (USB debugging,
 * clipboard content, real-time protection off). packageName is the app the threat belongs to.
 */
public class RiskThreatData extends ThreatData {
    public static final Creator<RiskThreatData> CREATOR = new Creator<RiskThreatData>() {
        @Override
        public RiskThreatData createFromParcel(Parcel parcel) {
            return new RiskThreatData(parcel);
        }

        @Override
        public RiskThreatData[] newArray(int size) {
            return new RiskThreatData[size];
        }
    };

    public final String packageName;

    public RiskThreatData(int icon, String name, String description, int actionType) {
        super(icon, name, description, actionType);
        this.packageName = name;
    }

    public RiskThreatData(Parcel parcel) {
        super(parcel);
        this.packageName = name;
    }

    public String getPackageName() {
        return packageName;
    }
}
