/*
 * Holds one recycle-bin photo record as final fields and hands it to the photo viewer through the
 * PhotoInfo getters. It implements Parcelable, so a record can be written to a Parcel and rebuilt
 * by CREATOR, and these must stay in step. writeToParcel and the Parcel constructor go through the
 * same eight fields in the same order. Equality and hashing use only photoId.
 */
package ora.lib.alvavel.model;

import android.os.Parcel;
import android.os.Parcelable;

import ui.media.PhotoViewFragment;

import fileutil.FileUtils;

public class RecycleBinPhoto implements PhotoViewFragment.PhotoInfo, Parcelable {
    public final long photoId;
    public final String path;
    public final String fileName;
    public final long deletedTime;
    public final int width;
    public final int height;
    public final long size;
    public final long modifiedTime;

    public RecycleBinPhoto(long photoId, String path, String fileName, long deletedTime, int width, int height, long size, long modifiedTime) {
        this.photoId = photoId;
        this.path = path;
        this.fileName = fileName;
        this.deletedTime = deletedTime;
        this.width = width;
        this.height = height;
        this.size = size;
        this.modifiedTime = modifiedTime;
    }

    @Override
    public long getDateModified() {
        return modifiedTime;
    }

    @Override
    public String getTitle() {
        // The title comes from the last part of path, not from the stored fileName field, so the
        // two can differ.
        return FileUtils.getFileName(path);
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // Two records are equal when their photoIds match, even if their paths, sizes or times
        // differ; a subclass instance never equals a RecycleBinPhoto because the classes are
        // compared exactly.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RecycleBinPhoto that = (RecycleBinPhoto) o;
        return photoId == that.photoId;
    }

    @Override
    public int hashCode() {
        // This matches equals, since it hashes only photoId; Long's hash folds the high and low 32
        // bits together with XOR.
        return Long.valueOf(photoId).hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in the Parcel constructor below; reordering or
        // adding a field in only one place shifts every later value into the wrong field.
        dest.writeLong(photoId);
        dest.writeString(path);
        dest.writeString(fileName);
        dest.writeLong(deletedTime);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(size);
        dest.writeLong(modifiedTime);
    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them.
     */
    public RecycleBinPhoto(Parcel in) {
        photoId = in.readLong();
        path = in.readString();
        fileName = in.readString();
        deletedTime = in.readLong();
        width = in.readInt();
        height = in.readInt();
        size = in.readLong();
        modifiedTime = in.readLong();
    }

    /**
     * Android finds this static field by name to unparcel RecycleBinPhoto values from Bundles and
     * Intents.
     */
    public static final Parcelable.Creator<RecycleBinPhoto> CREATOR = new Parcelable.Creator<RecycleBinPhoto>() {
        @Override
        public RecycleBinPhoto createFromParcel(Parcel source) {
            return new RecycleBinPhoto(source);
        }

        @Override
        public RecycleBinPhoto[] newArray(int size) {
            return new RecycleBinPhoto[size];
        }
    };
}
