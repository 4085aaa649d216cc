/*
 * Holds one photo file together with the metadata, raw data and bitmaps used when grouping photos,
 * and exposes it to the photo viewer through PhotoInfo.
 */
package app.photo.group;

import android.graphics.Bitmap;

import java.io.File;

import ui.media.PhotoViewFragment;

public final class MediaItem implements Comparable, PhotoViewFragment.PhotoInfo {
    public final File file;
    /**
     * Starts at -1. PhotoGroup.getBestItem returns null while any member still has a negative
     * value.
     */
    public int groupId = -1;
    public long dateAdded = 0;
    public long size;
    public int width = 0;
    public int height = 0;
    public int orientation;
    public byte[] data;
    public Bitmap thumbnail;
    /** Small copy decoded for the comparison; released when the scan ends. */
    public Bitmap bitmap;

    public MediaItem(File file) {
        this.file = file;
    }

    @Override
    public final int getHeight() {
        return height;
    }

    @Override
    public final String getPath() {
        return file.getAbsolutePath();
    }

    @Override
    public final long getSize() {
        return size;
    }

    @Override
    public final int getWidth() {
        return width;
    }

    @Override
    public final String getTitle() {
        return file.getName();
    }

    @Override
    public final long getDateModified() {
        // The viewer's modified date comes from dateAdded, not from the file on disk.
        return dateAdded;
    }

    @Override
    public final int compareTo(Object obj) {
        // Sorts in ascending order of dateAdded. For example, 5 against 9 gives -1, equal dates
        // give 0, and 9 against 5 gives 1.
        return dateAdded - ((MediaItem)obj).dateAdded <= 0 ? dateAdded == ((MediaItem)obj).dateAdded ? 0 : -1 : 1;
    }
}
