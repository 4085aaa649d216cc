package model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import expandable.ExpandableAdapter;

import ora.lib.jalrivia.ui.models.ImageModel;

/** One titled group of images in the photo picker, with the images the user ticked in it. */
public class AlbumSection implements ExpandableAdapter.ItemCounter {
    public String title;
    public final ArrayList<ImageModel> images = new ArrayList<>();
    public final HashSet<ImageModel> selectedImages = new HashSet<>();

    public AlbumSection(String title) {
        this.title = title;
    }

    public AlbumSection(String title, List<ImageModel> images) {
        this.title = title;
        this.images.addAll(images);
    }

    public ImageModel getImage(int index) {
        return images.get(index);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
