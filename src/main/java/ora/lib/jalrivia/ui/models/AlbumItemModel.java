package ora.lib.jalrivia.ui.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the album list sheet: a folder's name, the image shown as its cover and how many
 * images it holds. Passed to the sheet as a Parcelable.
 */
public class AlbumItemModel implements Parcelable {

    public static final Creator<AlbumItemModel> CREATOR = new Creator<AlbumItemModel>() {
        @Override
        public AlbumItemModel createFromParcel(Parcel parcel) {
            return new AlbumItemModel(parcel);
        }

        @Override
        public AlbumItemModel[] newArray(int size) {
            return new AlbumItemModel[size];
        }
    };

    public final String name;
    public final ImageModel coverImage;
    public final int count;

    public AlbumItemModel(String name, ImageModel coverImage, int count) {
        this.name = name;
        this.coverImage = coverImage;
        this.count = count;
    }

    public AlbumItemModel(Parcel parcel) {
        this.name = parcel.readString();
        this.coverImage = parcel.readParcelable(ImageModel.class.getClassLoader());
        this.count = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeParcelable(this.coverImage, flags);
        parcel.writeInt(this.count);
    }
}
