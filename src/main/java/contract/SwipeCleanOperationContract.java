/*
 * Declares what the swipe screen asks its presenter: load an album by group id, read its photos
 * and counts, and store a keep, delete or cancel decision for each photo.
 */
package contract;

import fenbevex.model.AlbumPhoto;
import mvp.AppView;

/** Presenter side of the swipe screen. */
public interface SwipeCleanOperationContract extends AppView {
    void getAlbum(long groupId);

    long getAlbumId();

    String getAlbumFormatDate();

    AlbumPhoto getCurrentPhoto();

    AlbumPhoto getLastPhoto();

    AlbumPhoto getNextPhoto();

    boolean isTheLastPhoto();

    int getTotalPhotoCount();

    int getDeletedPhotoCount();

    int getOperatedPhotoCount();

    void keepPhoto(AlbumPhoto photo);

    void deletePhoto(AlbumPhoto photo);

    void cancelPhoto(AlbumPhoto photo);

    boolean isAlbumOperated();
}
