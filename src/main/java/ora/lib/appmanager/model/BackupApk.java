/*
 * Holds the metadata of one backed-up APK file and lets it be passed between Android components as
 * a Parcelable. Identity rests on the path alone: equals, hashCode and the digest input all read
 * only apkPath, so two entries with the same file path count as the same backup even if their
 * other fields differ. A grouping sort key is computed once from the app name at construction. The
 * parcel is written and read in one fixed field order.
 */
package ora.lib.appmanager.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.load.Key;

import digest.PathDigestable;

import java.security.MessageDigest;
import java.util.Locale;
import java.util.Objects;

import util.AppParamsSource;

public class BackupApk implements PathDigestable, Parcelable {
    public final String appName;
    public final String apkPath;
    public String apkSize;
    public int versionCode;
    public String versionName;
    public long backupTime;
    public final String sortKey;

    public BackupApk(String appName, String apkPath) {
        this.appName = appName;
        this.apkPath = apkPath;
        // appName must be non-null because it is upper-cased before the sort key is built. When
        // toSortKey yields an empty string, that empty key is stored as is.
        String key = AppParamsSource.toSortKey(appName.toUpperCase(Locale.getDefault()));
        // Keys that don't start with a letter are grouped under '#'
        if (key != null && !key.isEmpty() && !Character.isLetter(key.charAt(0))) {
            key = "#".concat(key);
        }
        // A null key falls back to the raw appName, which is neither upper-cased nor given the '#'
        // prefix; a key such as "7ZIP" would instead have become "#7ZIP".
        if (key != null) {
            this.sortKey = key;
        } else {
            this.sortKey = appName;
        }
    }

    /**
     * Only the path is fed to the digest, encoded with Glide's key charset; a null path adds
     * nothing, so every null-path entry yields the same digest.
     */
    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        String path = this.apkPath;
        if (path != null) {
            messageDigest.update(path.getBytes(Key.CHARSET));
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // The exact-class check means a subclass instance is never equal to a BackupApk; two null
        // paths compare equal through Objects.equals.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return Objects.equals(this.apkPath, ((BackupApk) obj).apkPath);
    }

    @Override
    public final String getPath() {
        return this.apkPath;
    }

    @Override
    public final int hashCode() {
        // The constant tag is mixed in with the path, and the path is the only part that varies,
        // which keeps the hash consistent with equals.
        return Objects.hash("backup_apk", this.apkPath);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // This write order must match the reads in the Parcel constructor field for field;
        // swapping two strings would silently exchange their values.
        parcel.writeString(this.appName);
        parcel.writeString(this.apkPath);
        parcel.writeLong(this.backupTime);
        parcel.writeString(this.versionName);
        parcel.writeString(this.apkSize);
        parcel.writeInt(this.versionCode);
        parcel.writeString(this.sortKey);
    }

    /**
     * sortKey is restored exactly as written, not recomputed from appName.
     */
    public BackupApk(Parcel parcel) {
        this.appName = parcel.readString();
        this.apkPath = parcel.readString();
        this.backupTime = parcel.readLong();
        this.versionName = parcel.readString();
        this.apkSize = parcel.readString();
        this.versionCode = parcel.readInt();
        this.sortKey = parcel.readString();
    }

    public static final Parcelable.Creator<BackupApk> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return new BackupApk(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new BackupApk[size];
        }
    };
}
