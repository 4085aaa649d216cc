/*
 * Immutable pair of a permission name and its granted flag that can travel in a Parcel, e.g.
 * inside an Intent or Bundle; writeToParcel() and CREATOR must keep the same field order.
 */
package permissioninfo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One permission that an app asks for: the permission's name and whether it is granted (checked).
 */
public final class AppPermissionInfo implements Parcelable {
    public static final Creator<AppPermissionInfo> CREATOR = new Creator<AppPermissionInfo>() {
        @Override
        public AppPermissionInfo createFromParcel(Parcel parcel) {
            // Reads in the order writeToParcel() wrote: the name, then the flag as an int in which
            // any nonzero value is true.
            return new AppPermissionInfo(parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public AppPermissionInfo[] newArray(int size) {
            return new AppPermissionInfo[size];
        }
    };

    public final String name;
    public final boolean checked;

    public AppPermissionInfo(String name, boolean checked) {
        this.name = name;
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeInt(checked ? 1 : 0);
    }
}
