package photoprivacymodel;

import java.util.ArrayList;
import java.util.List;

import app.garvevel.model.PhotoGroup;
import expandable.ExpandableAdapter;

/** One month of the photo privacy list: its title and photos, with the ones selected. */
public class PhotoSection extends PhotoGroup<PhotoItem> implements ExpandableAdapter.ItemCounter {
    public PhotoSection(String name) {
        super(name, new ArrayList<>());
    }

    public PhotoSection(String name, List<PhotoItem> photos) {
        super(name, photos);
    }

    /** The photo at index, or null when there is none. */
    public PhotoItem getPhoto(int index) {
        return index >= 0 && index < photos.size() ? photos.get(index) : null;
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }
}
