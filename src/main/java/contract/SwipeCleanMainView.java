package contract;

import java.util.List;

import fenbevex.model.AlbumPhoto;
import mvpview.BaseView;

/** View side of the swipe cleaner's album list. */
public interface SwipeCleanMainView extends BaseView {
    void showLoading();

    /** Shows the albums of a load (newest month first). */
    void showAlbums(List albums);

    void resetView();

    void showAlbumContent(List<AlbumPhoto> photos);
}
