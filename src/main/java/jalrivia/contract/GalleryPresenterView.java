package jalrivia.contract;

import java.util.ArrayList;

import mvpview.BaseView;

/** View side of the photo compressor's gallery. */
public interface GalleryPresenterView extends BaseView {
    /** Shows the sections (AlbumSection) of the gallery. */
    void showImages(ArrayList list);

    /** Opens the sheet listing the albums (AlbumItemModel). */
    void showAlbumList(ArrayList albums);

    /** Hands the selected images to the preview screen. */
    void showPreview();

    /** Redraws the check marks after the selection changed. */
    void refreshSelection();
}
