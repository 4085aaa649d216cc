/*
 * Carries a risk threat plus a virus name through a Parcel. The Parcel constructor and
 * writeToParcel must stay in step: the superclass fields come first and the virus name last.
 */
package ora.lib.antivirus.model;

import android.os.Parcel;

/**
 * A risk found by the virus engine: an app (action 2, uninstall) or a file (action 8, remove),
 * with the engine's virus name.
 */
public class VirusRiskThreatData extends RiskThreatData {
    /**
     * CREATOR rebuilds each entry through the Parcel constructor, so unparcelled items and arrays
     * come back as this subclass, not as the base type.
     */
    public static final Creator<VirusRiskThreatData> CREATOR = new Creator<VirusRiskThreatData>() {
        @Override
        public VirusRiskThreatData createFromParcel(Parcel parcel) {
            return new VirusRiskThreatData(parcel);
        }

        @Override
        public VirusRiskThreatData[] newArray(int size) {
            return new VirusRiskThreatData[size];
        }
    };

    public final String virusName;

    public VirusRiskThreatData(int icon, String name, String description, int actionType, String virusName) {
        super(icon, name, description, actionType);
        this.virusName = virusName;
    }

    public VirusRiskThreatData(Parcel parcel) {
        super(parcel);
        this.virusName = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(virusName);
    }
}
