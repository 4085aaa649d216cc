/*
 * Holds the update settings and rebuilds them from a parcel: the Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, and CREATOR lets the platform call that
 * constructor. Adding or moving a field means changing both methods in step, or every later field
 * reads the wrong bytes.
 */
package com.welvelix.common.appupdate.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The newest version as the remote config describes it (parsed by UpdateController), passed to
 * the update dialog as a parcel.
 */
public class LatestVersionInfo implements Parcelable {
    public boolean autoPopupEnabled;
    public boolean autoUpdateEnabled;
    public long latestVersionCode;
    public String latestVersionName;
    public long minAndroidVersionCode;
    public boolean backKeyExitEnabled;
    public String[] descriptions;
    /** 1 opens the store page, 2 opens openUrl. */
    public int updateMode;
    public String openUrl;
    public int minSkippableVersionCode;
    public boolean forceUpdateEnabled;
    public String imageUrl;
    public String frequencyMode;
    public boolean inAppUpdateForegroundEnabled;
    public String title;
    /** Whether the dialog may be dismissed; only a forced update takes that away. */
    public boolean skippable = true;

    /**
     * Leaves every field at its default, with skippable true, for code that fills the fields one
     * by one.
     */
    public LatestVersionInfo() {
    }

    protected LatestVersionInfo(Parcel in) {
        // Booleans travel as one byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        autoPopupEnabled = in.readByte() != 0;
        autoUpdateEnabled = in.readByte() != 0;
        latestVersionCode = in.readLong();
        latestVersionName = in.readString();
        minAndroidVersionCode = in.readLong();
        backKeyExitEnabled = in.readByte() != 0;
        descriptions = in.createStringArray();
        updateMode = in.readInt();
        openUrl = in.readString();
        minSkippableVersionCode = in.readInt();
        forceUpdateEnabled = in.readByte() != 0;
        imageUrl = in.readString();
        frequencyMode = in.readString();
        inAppUpdateForegroundEnabled = in.readByte() != 0;
        title = in.readString();
        // Read last, matching its place at the end of writeToParcel; the parcel value replaces the
        // true default.
        skippable = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (autoPopupEnabled ? 1 : 0));
        dest.writeByte((byte) (autoUpdateEnabled ? 1 : 0));
        dest.writeLong(latestVersionCode);
        dest.writeString(latestVersionName);
        dest.writeLong(minAndroidVersionCode);
        dest.writeByte((byte) (backKeyExitEnabled ? 1 : 0));
        // Paired with writeStringArray on the writing side so the array is rebuilt here.
        dest.writeStringArray(descriptions);
        dest.writeInt(updateMode);
        dest.writeString(openUrl);
        dest.writeInt(minSkippableVersionCode);
        dest.writeByte((byte) (forceUpdateEnabled ? 1 : 0));
        dest.writeString(imageUrl);
        dest.writeString(frequencyMode);
        dest.writeByte((byte) (inAppUpdateForegroundEnabled ? 1 : 0));
        dest.writeString(title);
        dest.writeByte((byte) (skippable ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * Required by Parcelable to read the object back; newArray only allocates the array and leaves
     * its slots null.
     */
    public static final Creator<LatestVersionInfo> CREATOR = new Creator<LatestVersionInfo>() {
        @Override
        public LatestVersionInfo createFromParcel(Parcel in) {
            return new LatestVersionInfo(in);
        }

        @Override
        public LatestVersionInfo[] newArray(int size) {
            return new LatestVersionInfo[size];
        }
    };
}
