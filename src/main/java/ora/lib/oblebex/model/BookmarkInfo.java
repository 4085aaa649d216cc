/*
 * Holds one bookmark in final fields and carries it across Parcel boundaries, with equality and
 * hashing based on id alone.
 */
package ora.lib.oblebex.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BookmarkInfo implements Parcelable {
    public final long id;
    public final String title;
    public final String url;
    public final long createTime;
    public final long lastVisitTime;

    /**
     * The two timestamps come before title and url here, unlike the field and parcel order.
     */
    public BookmarkInfo(final long id,
                        final long createTime, final long lastVisitTime,
                        final String title, final String url) {

        this.id = id;
        this.title = title;
        this.url = url;
        this.createTime = createTime;
        this.lastVisitTime = lastVisitTime;
    }

    /**
     * Reads fields in the order writeToParcel writes them: id, title, url, createTime,
     * lastVisitTime. A change to either method must be mirrored in the other.
     */
    public BookmarkInfo(Parcel in) {
        id = in.readLong();
        title = in.readString();
        url = in.readString();
        createTime = in.readLong();
        lastVisitTime = in.readLong();
    }

    public static final Parcelable.Creator<BookmarkInfo> CREATOR = new Parcelable.Creator<BookmarkInfo>() {
        @Override
        public final BookmarkInfo createFromParcel(Parcel in) {
            return new BookmarkInfo(in);
        }

        @Override
        public final BookmarkInfo[] newArray(int size) {
            return new BookmarkInfo[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeLong(createTime);
        dest.writeLong(lastVisitTime);
    }

    /**
     * Two bookmarks with the same id are equal even if their title, url or times differ, so a
     * HashSet holds at most one per id. hashCode uses the same id to stay consistent.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BookmarkInfo that = (BookmarkInfo) o;
        return id == that.id;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(id);
    }
}
