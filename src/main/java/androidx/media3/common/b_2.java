package androidx.media3.common;

/** A media item's descriptive metadata (title and artist); {@link #y} is the empty one. */
public final class b_2 {
    public static final b_2 y = new b_2(null, null);

    public final CharSequence title;
    public final CharSequence artist;

    public b_2(CharSequence title, CharSequence artist) {
        this.title = title;
        this.artist = artist;
    }
}
