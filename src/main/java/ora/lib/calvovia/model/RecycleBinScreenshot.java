/*
 * Immutable record of one screenshot in the recycle bin that the photo viewer can display and that
 * Android can pass between components as a Parcel. Callers build it with the full constructor, and
 * the Parcel constructor rebuilds it by reading the eight fields in the exact order writeToParcel
 * writes them, so those two methods must always change together. Identity rests on recordId alone,
 * so equals and hashCode ignore every other field.
 */
package ora.lib.calvovia.model;

import android.os.Parcel;
import android.os.Parcelable;

import ui.media.PhotoViewFragment;

import fileutil.FileUtils;

public class RecycleBinScreenshot implements PhotoViewFragment.PhotoInfo, Parcelable {

    /**
     * Android calls this to rebuild instances from a Parcel. It delegates to the Parcel
     * constructor, and newArray only allocates an empty typed array.
     */
    public static final Parcelable.Creator<RecycleBinScreenshot> CREATOR =
            new Parcelable.Creator<RecycleBinScreenshot>() {
                @Override
                public RecycleBinScreenshot createFromParcel(Parcel in) {
                    return new RecycleBinScreenshot(in);
                }

                @Override
                public RecycleBinScreenshot[] newArray(int size) {
                    return new RecycleBinScreenshot[size];
                }
            };
    public final String displayName;
    public final String path;
    public final long size;
    public final long modifiedTime;
    public final int width;
    public final int height;
    public final long recordId;
    public final long deleteTime;

    /**
     * The argument order (id, path, displayName, modifiedTime, width, height, size, deleteTime)
     * matches the parcel order, not the field declaration order.
     */
    public RecycleBinScreenshot(long id, String path, String displayName, long modifiedTime, int width, int height, long size, long deleteTime) {
        this.recordId = id;
        this.path = path;
        this.displayName = displayName;
        this.modifiedTime = modifiedTime;
        this.width = width;
        this.height = height;
        this.size = size;
        this.deleteTime = deleteTime;
    }

    @Override
    public final String getPath() {
        return this.path;
    }

    @Override
    public final String getTitle() {
        // The title comes from the file name in path, not from displayName, so both values can
        // differ.
        return FileUtils.getFileName(this.path);
    }

    @Override
    public final long getSize() {
        return this.size;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final long getDateModified() {
        // The viewer's date is the deletion time, so it shows when the item entered the recycle
        // bin. modifiedTime is carried in the object but not reported here.
        return this.deleteTime;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Two records with the same recordId are equal even if their paths or sizes differ. A subclass
     * instance never equals a base instance because getClass is compared.
     */
    @Override
    public final boolean equals(Object self) {
        if (this == self) {
            return true;
        } else if (self != null && this.getClass() == self.getClass()) {
            RecycleBinScreenshot that = (RecycleBinScreenshot) self;
            return this.recordId == that.recordId;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Boxing uses Long.hashCode, which is (int)(value ^ (value >>> 32)), so it stays
        // consistent with the id-only equals.
        return ((Long) this.recordId).hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The write order must match the read order in the Parcel constructor. Reordering one side
        // would shift every later field, for example reading path into displayName.
        parcel.writeLong(this.recordId);
        parcel.writeString(this.path);
        parcel.writeString(this.displayName);
        parcel.writeLong(this.modifiedTime);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeLong(this.size);
        parcel.writeLong(this.deleteTime);
    }

    public RecycleBinScreenshot(Parcel parcel) {
        this.recordId = parcel.readLong();
        this.path = parcel.readString();
        this.displayName = parcel.readString();
        this.modifiedTime = parcel.readLong();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.size = parcel.readLong();
        this.deleteTime = parcel.readLong();
    }
}
