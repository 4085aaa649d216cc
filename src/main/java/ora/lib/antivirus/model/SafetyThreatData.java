/*
 * A ThreatData subtype for action-free rows, with a CREATOR that rebuilds it from a parcel.
 */
package ora.lib.antivirus.model;

import android.os.Parcel;

/** An informational row of the safe section: nothing to act on. */
public class SafetyThreatData extends ThreatData {
    /**
     * Parcel needs this CREATOR to rebuild the subclass. The fields are read back in the order
     * ThreatData writes them.
     */
    public static final Creator<SafetyThreatData> CREATOR = new Creator<SafetyThreatData>() {
        @Override
        public SafetyThreatData createFromParcel(Parcel parcel) {
            return new SafetyThreatData(parcel);
        }

        @Override
        public SafetyThreatData[] newArray(int size) {
            return new SafetyThreatData[size];
        }
    };

    public SafetyThreatData(int icon, String name, String description) {
        // -1 is none of the listed action codes, so the row's button runs nothing.
        super(icon, name, description, -1);
    }

    public SafetyThreatData(Parcel parcel) {
        super(parcel);
    }
}
