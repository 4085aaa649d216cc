package contract;

import java.util.List;

import fenbevex.model.AlbumPhoto;
import mvp.AppView;

/**
 * Presenter side of a recycle bin screen. Two bins share this name: the swipe cleaner's
 * ({@link SwipeCleanRecycleBinContract} re-declares the methods below and its presenter implements
 * them) and the WhatsApp cleaner's file bin. A presenter overrides the methods of its own screen;
 * the rest keep these bodies, which do nothing.
 */
public interface RecycleBinPresenter extends AppView {
    default String getAlbumFormatDate() {
        return null;
    }

    default void loadDeletedPhotos(long groupId) {
    }

    default void restoreAllDeletedPhotos(List<AlbumPhoto> photos) {
    }

    default void restoreDeletedPhoto(AlbumPhoto photo) {
    }

    default void deleteAllDeletedPhotos(List<AlbumPhoto> photos, long deletedSize) {
    }

    default boolean isAllPhotoCompleted() {
        return false;
    }
}
