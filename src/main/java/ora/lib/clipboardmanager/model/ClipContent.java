/*
 * Holds one clipboard record (a numeric id, a timestamp and its text) and lets Android pass it
 * between components as a Parcelable. CREATOR rebuilds a record through the empty constructor. The
 * two-argument constructor leaves id at 0.
 */
package ora.lib.clipboardmanager.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ClipContent implements Parcelable {
    public static final Creator<ClipContent> CREATOR = new Creator<ClipContent>() {
        @Override
        public ClipContent createFromParcel(Parcel parcel) {
            ClipContent clipContent = new ClipContent();
            // Reads long, long, string in the same order writeToParcel writes them; changing one
            // side without the other mixes up the values.
            clipContent.id = parcel.readLong();
            clipContent.timestamp = parcel.readLong();
            clipContent.text = parcel.readString();
            return clipContent;
        }

        @Override
        public ClipContent[] newArray(int size) {
            return new ClipContent[size];
        }
    };
    public long id;
    public long timestamp;
    public String text;

    public ClipContent(final long timestamp, final String text) {
        this(0, timestamp, text);
    }

    public ClipContent(long id, long timestamp, String text) {
        this.id = id;
        this.timestamp = timestamp;
        this.text = text;
    }

    public ClipContent() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "Timestamp: " + timestamp + ", text: " + text;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(timestamp);
        dest.writeString(text);
    }
}
