package photoprivacymodel;

import ui.media.PhotoViewFragment;

/** A photo that carries a location in its EXIF data, as the photo privacy screen lists it. */
public class PhotoItem implements PhotoViewFragment.PhotoInfo {
    public final long id;
    public final String path;
    public final String title;
    public final long size;
    public final int width;
    public final int height;
    /** Date taken, or the date added when the photo has none (milliseconds). */
    public final long dateTaken;
    /** The time the list groups by month: the same as dateTaken. */
    public final long timestamp;
    public final double latitude;
    public final double longitude;

    public PhotoItem(long id, String path, String title, long size, int width, int height, long dateTaken,
                     double latitude, double longitude) {
        this.id = id;
        this.path = path;
        this.title = title;
        this.size = size;
        this.width = width;
        this.height = height;
        this.dateTaken = dateTaken;
        this.timestamp = dateTaken;
        this.latitude = latitude;
        this.longitude = longitude;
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
        return dateTaken;
    }

    @Override
    public String getTitle() {
        return title;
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
        return o instanceof PhotoItem && ((PhotoItem) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
