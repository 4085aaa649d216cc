package app.garvevel.model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** A titled group of photos in the photo-privacy list, with the ones the user selected. */
public class PhotoGroup<T> {
    public final String name;
    public final List<T> photos;
    public final HashSet<T> selectedPhotos = new HashSet<>();

    public PhotoGroup(String name, List<T> photos) {
        this.name = name;
        this.photos = photos != null ? photos : new ArrayList<>();
    }

    public int getPhotoCount() {
        return photos.size();
    }

    public boolean isAllSelected() {
        return !photos.isEmpty() && selectedPhotos.containsAll(photos);
    }
}
