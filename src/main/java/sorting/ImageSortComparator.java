package sorting;

import java.util.Comparator;

import ora.lib.jalrivia.ui.models.ImageModel;

/** Orders photo compressor images: mode 1 newest first (as the gallery shows them), otherwise oldest first. */
public final class ImageSortComparator implements Comparator<ImageModel> {
    public final int mode;

    public ImageSortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(ImageModel a, ImageModel b) {
        int byDate = Long.compare(a.getDateModified(), b.getDateModified());
        if (byDate == 0) {
            byDate = Long.compare(a.id, b.id);
        }
        return mode == 1 ? -byDate : byDate;
    }
}
