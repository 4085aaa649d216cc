package fenbevex.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos of one month for the swipe cleaner, newest first. A photo counts as operated once it
 * has been kept or marked for deletion.
 */
public class PhotoAlbum {
    /** The month, as shown ("MMMM, yyyy" in the device's language). */
    public final String formatDate;
    /** The same month text, under the name the album list reads. */
    public final String date;
    public final List<AlbumPhoto> photos;
    /** Stable id of the album, made from its month text. */
    public final long groupId;

    public PhotoAlbum(String formatDate, ArrayList<AlbumPhoto> photos) {
        this.formatDate = formatDate;
        this.date = formatDate;
        this.photos = photos;
        this.groupId = formatDate.hashCode() & 0xffffffffL;
    }

    public long getGroupId() {
        return groupId;
    }

    public long getAlbumId() {
        return groupId;
    }

    public long getId() {
        return groupId;
    }

    public List<AlbumPhoto> getContent() {
        return photos;
    }

    public int getTotalPhotoCount() {
        return photos.size();
    }

    public int getTotalCount() {
        return photos.size();
    }

    /** Photos kept or marked for deletion. */
    public int getOperatedPhotoCount() {
        int count = 0;
        for (AlbumPhoto photo : photos) {
            if (photo.kept || photo.deleted) {
                count++;
            }
        }
        return count;
    }

    public int getReviewedCount() {
        return getOperatedPhotoCount();
    }

    /** Photos marked for deletion. */
    public int getCleanedCount() {
        int count = 0;
        for (AlbumPhoto photo : photos) {
            if (photo.deleted) {
                count++;
            }
        }
        return count;
    }

    public boolean isAllPhotoCompleted() {
        return !photos.isEmpty() && getOperatedPhotoCount() == photos.size();
    }

    public boolean isCompleted() {
        return isAllPhotoCompleted();
    }

    /** The newest photo's path, shown as the album's cover. */
    public String getCoverPath() {
        return photos.isEmpty() ? null : photos.get(0).path;
    }
}
