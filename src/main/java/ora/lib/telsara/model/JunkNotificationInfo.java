/*
 * Holds one junk notification's data and carries it across Parcel boundaries, field by field in a
 * fixed order. Two instances are equal when both the package name and the notification id match.
 * The hash and the digest use only the package name, so notifications from one package share both.
 * The package name must be set before equals or updateDigest is called, because both call methods
 * on it.
 */
package ora.lib.telsara.model;

import android.os.Parcel;
import android.os.Parcelable;

import charset.CharsetConstants;
import iconkey.PackageDigestKey;

import java.security.MessageDigest;
import java.util.Objects;

/**
 * A junk notification caught by the notification cleaner.
 */
public class JunkNotificationInfo implements PackageDigestKey, Parcelable {

    public String packageName;
    public int notificationId;
    public int actionType;

    public String content;
    public String title;
    public long timestamp;
    public boolean ongoing;

    public int importance;

    public JunkNotificationInfo() {
    }

    public JunkNotificationInfo(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(this.packageName.getBytes(CharsetConstants.CHARSET));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof JunkNotificationInfo)) {
            return false;
        }
        JunkNotificationInfo junkNotificationInfo = (JunkNotificationInfo) o;
        // The notification id is compared as well, so two notifications from one app stay distinct
        // in equals-based collections.
        return this.packageName.equals(junkNotificationInfo.packageName) &&
                this.notificationId == junkNotificationInfo.notificationId;
    }

    @Override
    public final String getPackageName() {
        return this.packageName;
    }

    @Override
    public final int hashCode() {
        // Leaves out notificationId, which still agrees with equals because equal objects always
        // share a package name; the constant string only mixes into the hash.
        return Objects.hash("junk_notification_info", this.packageName);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The CREATOR below must read these fields in exactly this order; actionType is written
        // last even though it is declared third.
        parcel.writeString(this.packageName);
        parcel.writeInt(this.notificationId);
        parcel.writeString(this.content);
        parcel.writeString(this.title);
        parcel.writeLong(this.timestamp);
        // The boolean travels as one byte: 1 for true, 0 for false, and any nonzero byte reads
        // back as true.
        parcel.writeByte(this.ongoing ? (byte) 1 : 0);
        parcel.writeInt(this.importance);
        parcel.writeInt(this.actionType);
    }

    public static final Parcelable.Creator<JunkNotificationInfo> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            JunkNotificationInfo info = new JunkNotificationInfo();
            info.packageName = parcel.readString();
            info.notificationId = parcel.readInt();
            info.content = parcel.readString();
            info.title = parcel.readString();
            info.timestamp = parcel.readLong();
            info.ongoing = parcel.readByte() != 0;
            info.importance = parcel.readInt();
            info.actionType = parcel.readInt();
            return info;
        }

        @Override
        public final Object[] newArray(int size) {
            return new JunkNotificationInfo[size];
        }
    };
}
