package contract;

import java.util.List;

import fenbevex.model.AlbumPhoto;

/**
 * View side of a recycle bin screen, shared by the swipe cleaner's bin (whose presenter talks to
 * it as a {@link SwipeCleanRecycleBinView}) and the WhatsApp cleaner's file bin. A screen
 * overrides the callbacks of its own bin; the others keep these bodies, which do nothing.
 */
public interface RecycleBinView extends SwipeCleanRecycleBinView {
    @Override
    default void showPhotos(List<AlbumPhoto> photos) {
    }

    @Override
    default void showDeletingProgress() {
    }

    @Override
    default void showDeleteCompleted(int deletedCount, long totalSize, String formatDate) {
    }

    @Override
    default void showRestoringProgress() {
    }

    @Override
    default void onRestoreFinished() {
    }
}
