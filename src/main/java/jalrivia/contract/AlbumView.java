package jalrivia.contract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import album.AlbumContent;
import model.AlbumSection;
import ora.lib.jalrivia.ui.models.AlbumItemModel;

/** Presenter side of the photo compressor's gallery: its sections, albums and selection. */
public interface AlbumView {
    void setSelectedAlbum(AlbumItemModel albumItemModel);

    List<AlbumSection> getImages();

    ArrayList<AlbumContent> groupImagesByFolder();

    void setImages(ArrayList images);

    AlbumItemModel getSelectedAlbum();

    /** Album rows of the open sheet, each mapped to its folder's contents. */
    HashMap<AlbumItemModel, AlbumContent> getSelectionMap();

    boolean isLoaded();

    void loadImages(boolean useCache);

    void markLoaded();

    void onImagesShown();

    void openAlbumListSheet();

    void next();

    void setAllSelected(boolean selected);
}
