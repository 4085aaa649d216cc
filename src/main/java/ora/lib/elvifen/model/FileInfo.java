/*
 * Holds one file's path, name, size, modification time and MIME type, fixed after construction,
 * plus mutable flags, ordered by size and passed around as a Parcelable. writeToParcel and the
 * Parcel constructor must use the same field order: path, size, name, modifiedTime, mimeType,
 * flags. Changing one side alone would shift every later field.
 */
package ora.lib.elvifen.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class FileInfo implements Comparable, Parcelable {
    public final String path;
    public final String name;
    public final long size;
    public final long modifiedTime;
    public final String mimeType;
    public int flags;

    /**
     * When name is null or empty, falls back to the text after the last slash in path. For
     * "/sdcard/Movies/a.mp4" that gives "a.mp4"; a path with no slash makes lastIndexOf return -1,
     * so the whole path is returned.
     */
    public final String getDisplayName() {
        String fileName = this.name;
        if (!TextUtils.isEmpty(fileName)) {
            return fileName;
        } else {
            String path = this.path;
            int lastIndex = this.path.lastIndexOf("/");
            return path.substring(lastIndex + 1);
        }
    }

    public FileInfo(long size, long modifiedTime, String path, String name, String mimeType) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.modifiedTime = modifiedTime;
        this.mimeType = mimeType;
    }

    // Larger files sort first
    @Override
    public final int compareTo(Object other) {
        FileInfo otherFile = (FileInfo) other;
        // Only the sign of the difference matters. Sizes 50 and 10 give 40, hence -1, so the
        // 50-byte file comes first; equal sizes compare as 0.
        long diff = this.size - otherFile.size;
        if (diff == 0L) {
            return 0;
        } else {
            return diff > 0L ? -1 : 1;
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        dest.writeLong(this.size);
        dest.writeString(this.name);
        dest.writeLong(this.modifiedTime);
        dest.writeString(this.mimeType);
        dest.writeInt(this.flags);
    }

    public FileInfo(Parcel in) {
        this.path = in.readString();
        this.size = in.readLong();
        this.name = in.readString();
        this.modifiedTime = in.readLong();
        this.mimeType = in.readString();
        this.flags = in.readInt();
    }

    /**
     * Parcel rebuilds FileInfo objects through this CREATOR, which calls the Parcel constructor.
     */
    public static final Creator<FileInfo> CREATOR = new Creator() {
        @Override
        public final FileInfo createFromParcel(Parcel in) {
            return new FileInfo(in);
        }

        @Override
        public final FileInfo[] newArray(int size) {
            return new FileInfo[size];
        }
    };
}
