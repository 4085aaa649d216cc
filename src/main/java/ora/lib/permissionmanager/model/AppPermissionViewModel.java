package ora.lib.permissionmanager.model;

import android.os.Parcel;
import android.os.Parcelable;

import permissioninfo.AppPermissionInfo;

/**
 * Parcelable view model pairing an app name and package with its permission info.
 */
public class AppPermissionViewModel implements Parcelable
{
    /**
     * Parcelable requires this public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<AppPermissionViewModel> CREATOR = new Creator() {
        @Override
        public final AppPermissionViewModel createFromParcel(Parcel parcel) {
            return new AppPermissionViewModel(parcel);
        }

        @Override
        public final AppPermissionViewModel[] newArray(int size) {
            return new AppPermissionViewModel[size];
        }
    };
    public final AppPermissionInfo appInfo;
    public final String name;
    public final String packageName;
    /** What the permission allows, as the system describes it (shown under its name). */
    public String comment;

    public AppPermissionViewModel(String name, String packageName, AppPermissionInfo appInfo) {
        this.name = name;
        this.packageName = packageName;
        this.appInfo = appInfo;
    }

    /**
     * A model with no appInfo always counts as unchecked.
     */
    public boolean isChecked() {
        AppPermissionInfo info = appInfo;
        if (info == null || !info.checked) {
            return false;
        }
        return true;
    }

    /** Whether the permission is one of the sensitive ones the permission manager groups by label. */
    public boolean isSensitive() {
        return appInfo != null && h90.DiskSpaceMonitor.labelOf(appInfo.name) >= 0;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final int hashCode() {
        // Every model without appInfo shares one fixed hash.
        AppPermissionInfo info = appInfo;
        if (info == null) {
            return 67081517;
        }

        // The hash depends only on appInfo.name, so models with different names or packages still
        // collide when their info names match.
        return info.name.hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Write order must match the read order in the Parcel constructor: name, packageName, then
        // appInfo.
        parcel.writeString(name);
        parcel.writeString(packageName);
        parcel.writeParcelable(appInfo, flags);
    }

    public AppPermissionViewModel(Parcel parcel) {
        name = parcel.readString();
        packageName = parcel.readString();
        appInfo = (AppPermissionInfo) parcel.readParcelable(AppPermissionInfo.class.getClassLoader());
    }
}
