package contract;

import java.util.List;

import fenbevex.model.AlbumPhoto;
import mvp.AppView;

/** Presenter side of the swipe cleaner's recycle bin. */
public interface SwipeCleanRecycleBinContract extends AppView {
    String getAlbumFormatDate();

    void loadDeletedPhotos(long groupId);

    void restoreAllDeletedPhotos(List<AlbumPhoto> photos);

    void restoreDeletedPhoto(AlbumPhoto photo);

    void deleteAllDeletedPhotos(List<AlbumPhoto> photos, long deletedSize);

    boolean isAllPhotoCompleted();
}
