/*
 * Re-declares the swipe-bin methods of RecycleBinPresenter without bodies, which makes them
 * abstract again, so a presenter implementing this must supply each one rather than inherit the
 * do-nothing defaults.
 */
package contract;

import java.util.List;

import fenbevex.model.AlbumPhoto;

/** Presenter side of the swipe cleaner's recycle bin. */
public interface SwipeCleanRecycleBinContract extends RecycleBinPresenter {
    String getAlbumFormatDate();

    void loadDeletedPhotos(long groupId);

    void restoreAllDeletedPhotos(List<AlbumPhoto> photos);

    void restoreDeletedPhoto(AlbumPhoto photo);

    void deleteAllDeletedPhotos(List<AlbumPhoto> photos, long deletedSize);

    boolean isAllPhotoCompleted();
}
