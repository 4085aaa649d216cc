package contract;

import fenbevex.model.AlbumPhoto;
import fenbevex.model.PhotoAlbum;
import mvpview.BaseView;

/** View side of the swipe screen, where an album's photos are kept or trashed one by one. */
public interface SwipeCleanOperationView extends BaseView {
    void showAlbum(PhotoAlbum album);

    /** A swipe's decision has been stored. */
    void onPhotoOperated(AlbumPhoto photo);
}
