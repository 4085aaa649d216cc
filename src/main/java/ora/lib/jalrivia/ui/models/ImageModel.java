/*
 * Holds one image's metadata (id, path, size, dates, title, dimensions, MIME type) plus a mutable
 * compressed path and size, and exposes it through the PhotoViewFragment.PhotoInfo getters.
 * Equality and hashing use only the id, so two instances with the same id but different paths or
 * compressed results count as equal in sets and maps. Instances travel between components as
 * Parcels: writeToParcel and the Parcel constructor must keep the same field order and types, or
 * each read lands on the wrong field.
 */
package ora.lib.jalrivia.ui.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrero.protobuf.i0_2;

import ui.media.PhotoViewFragment;

public class ImageModel implements PhotoViewFragment.PhotoInfo, Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor; newArray returns an ImageModel array of
     * the requested length with every entry null.
     */
    public static final Creator<ImageModel> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new ImageModel(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new ImageModel[size];
        }
    };
    public final String mimeType;
    public final String path;
    public final long id;
    public final long size;
    public final long dateAdded;
    public final long dateTaken;
    public final String title;
    public final int width;
    public final int height;
    /**
     * compressedPath and compressedSize are the only non-final fields; the field constructor
     * leaves them at null and 0, so they are filled in after construction, and the Parcel round
     * trip carries them along.
     */
    public String compressedPath;
    public long compressedSize;

    /**
     * Parameter order differs from field order (ints first, then longs, then strings), so a call
     * that swaps two same-typed arguments, such as dateAdded and dateTaken, still compiles.
     */
    public ImageModel(int width, int height, long id, long size, long dateAdded, long dateTaken, String path, String title, String mimeType) {
        this.id = id;
        this.path = path;
        this.size = size;
        this.dateAdded = dateAdded;
        this.dateTaken = dateTaken;
        this.title = title;
        this.width = width;
        this.height = height;
        this.mimeType = mimeType;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Only the id is compared, matching hashCode; getClass() rather than instanceof means an
        // instance of a subclass never equals a plain ImageModel.
        return this.id == ((ImageModel) obj).id;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    // Prefers the date taken and falls back to the date added
    @Override
    public final long getDateModified() {
        long dateTaken = this.dateTaken;
        // A dateTaken of 0 counts as missing: dateTaken 0 with dateAdded 1500 returns 1500, while
        // dateTaken 1200 returns 1200 whatever dateAdded holds.
        return dateTaken != 0 ? dateTaken : this.dateAdded;
    }

    @Override
    public final String getPath() {
        return this.path;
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
    public final int hashCode() {
        // Long.hashCode folds the 64-bit id into an int as (int)(id ^ (id >>> 32)), so distinct
        // ids can share a hash but equal ids always do, as equals requires.
        return Long.valueOf(this.id).hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ImageModel{id='");
        sb.append(this.id);
        sb.append("', path='");
        sb.append(this.path);
        sb.append("', size=");
        sb.append(this.size);
        sb.append(", mDateAdded=");
        sb.append(this.dateAdded);
        sb.append(", mDateTaken=");
        sb.append(this.dateTaken);
        sb.append(", title='");
        sb.append(this.title);
        sb.append("', width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", mimeType='");
        sb.append(this.mimeType);
        sb.append("', compressedPath='");
        sb.append(this.compressedPath);
        sb.append("', mCompressedSize=");
        return i0_2.b(sb, this.compressedSize, '}');
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // A Parcel carries no field names, so this sequence is the format itself; a new field must
        // be added at the same position here and in the Parcel constructor.
        parcel.writeLong(this.id);
        parcel.writeString(this.path);
        parcel.writeLong(this.size);
        parcel.writeLong(this.dateAdded);
        parcel.writeLong(this.dateTaken);
        parcel.writeString(this.title);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeString(this.mimeType);
        parcel.writeString(this.compressedPath);
        parcel.writeLong(this.compressedSize);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them; writeString and readString
     * carry null, so a compressedPath that was never set is still null afterwards.
     */
    public ImageModel(Parcel parcel) {
        this.id = parcel.readLong();
        this.path = parcel.readString();
        this.size = parcel.readLong();
        this.dateAdded = parcel.readLong();
        this.dateTaken = parcel.readLong();
        this.title = parcel.readString();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.mimeType = parcel.readString();
        this.compressedPath = parcel.readString();
        this.compressedSize = parcel.readLong();
    }
}
