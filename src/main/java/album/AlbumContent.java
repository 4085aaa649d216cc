package album;

import java.util.ArrayList;

import ora.lib.jalrivia.ui.models.ImageModel;

/** The images of one folder of the photo compressor's gallery, with the first one as its cover. */
public class AlbumContent {
    public final String name;
    public final ImageModel coverImage;
    public final ArrayList<ImageModel> images = new ArrayList<>();

    public AlbumContent(String name, ImageModel coverImage) {
        this.name = name;
        this.coverImage = coverImage;
    }
}
