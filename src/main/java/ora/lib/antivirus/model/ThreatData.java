package ora.lib.antivirus.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One row of the antivirus result list: an icon, a name (a package name or a file path), a
 * description and the action its button runs (0 enable, 1 clean, 2 uninstall, 8 remove, 9 solve).
 * target is what the action works on: the package to uninstall or the file to delete.
 */
public abstract class ThreatData implements Parcelable {
    public final int icon;
    public final String name;
    public final String description;
    public final int actionType;
    public final String target;

    public ThreatData(int icon, String name, String description, int actionType) {
        this.icon = icon;
        this.name = name;
        this.description = description;
        this.actionType = actionType;
        this.target = name;
    }

    public ThreatData(Parcel parcel) {
        this(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(icon);
        parcel.writeString(name);
        parcel.writeString(description);
        parcel.writeInt(actionType);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ThreatData other = (ThreatData) obj;
        return actionType == other.actionType && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass().getName(), name, actionType);
    }
}
