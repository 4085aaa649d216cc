package contract;

import java.util.HashSet;
import java.util.List;

import fenbevex.model.AlbumPhoto;
import mvp.AppView;
import ora.lib.whatsappcleaner.model.RecycledFile;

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

    // The WhatsApp cleaner's file bin (entries are RecycledFile).

    /** Loads the bin's entries; the view gets showRecycledPhotos. */
    default void loadData() {
    }

    /** Deletes these entries for good. */
    default void deleteFiles(HashSet<RecycledFile> files) {
    }

    /** Puts these entries back where they came from. */
    default void calculateFileSize(HashSet<RecycledFile> files) {
    }

    default void restoreFiles(HashSet<RecycledFile> files) {
        calculateFileSize(files);
    }
}
