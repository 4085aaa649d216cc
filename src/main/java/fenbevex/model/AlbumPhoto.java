package fenbevex.model;

/**
 * One photo of the swipe cleaner, with its place in the swipe flow. The flow's callers name its
 * two flags in two ways each: {@code selected}/{@code deleted} (marked for deletion, shown in the
 * recycle bin) and {@code inRecycleBin}/{@code kept} (kept or restored).
 */
public class AlbumPhoto {
    public final long id;
    public final String displayName;
    public final String path;
    /** When the photo was taken, in milliseconds. */
    public final long takenTime;
    public final int width;
    public final int height;
    public final long size;

    public boolean selected;
    public boolean deleted;
    public boolean inRecycleBin;
    public boolean kept;
    /** Whether the last swipe on this photo went right. */
    public boolean swipedRight;

    public AlbumPhoto(long id, String displayName, String path, long takenTime, int width, int height,
                      long size, boolean deleted, boolean selected) {
        this.id = id;
        this.displayName = displayName;
        this.path = path;
        this.takenTime = takenTime;
        this.width = width;
        this.height = height;
        this.size = size;
        this.deleted = deleted;
        this.selected = selected;
    }

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public long getDateModified() {
        return takenTime;
    }

    public String getTitle() {
        return displayName;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
