/*
 * Immutable record of one screenshot's id, path, name, byte size, pixel dimensions and capture
 * time, which the photo viewer reads through its info interface.
 */
package ora.lib.calvovia.model;

import java.io.File;

import ui.media.PhotoViewFragment;

/** A screenshot found on the device. Two are equal when they are the same file. */
public class Screenshot implements PhotoViewFragment.PhotoInfo {
    public final long id;
    public final String path;
    public final String displayName;
    public final long size;
    public final int width;
    public final int height;
    /** When it was taken, in milliseconds. */
    public final long dateTaken;

    /**
     * Values are stored as given, with no checks; path must not be null, because equals and
     * hashCode call methods on it.
     */
    public Screenshot(long id, String path, String displayName, long size, int width, int height, long dateTaken) {
        this.id = id;
        this.path = path;
        this.displayName = displayName;
        this.size = size;
        this.width = width;
        this.height = height;
        this.dateTaken = dateTaken;
    }

    public long getDateTaken() {
        return dateTaken;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public long getDateModified() {
        // The viewer's modified date is the capture time, so this getter and getDateTaken return
        // the same value.
        return dateTaken;
    }

    @Override
    public String getTitle() {
        // With no stored display name, the last path segment is used; for example, a path ending
        // in /Screenshots/shot_1.png gives shot_1.png.
        return displayName != null ? displayName : new File(path).getName();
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
    public boolean equals(Object o) {
        // Only the path is compared, so two records with different ids but the same path count as
        // one in a set or map.
        return o instanceof Screenshot && ((Screenshot) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
