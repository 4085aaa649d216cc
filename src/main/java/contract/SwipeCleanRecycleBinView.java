package contract;

import java.util.List;

import fenbevex.model.AlbumPhoto;
import mvpview.BaseView;

/** View side of the swipe cleaner's recycle bin (the photos marked for deletion in an album). */
public interface SwipeCleanRecycleBinView extends BaseView {
    void showPhotos(List<AlbumPhoto> photos);

    void showDeletingProgress();

    void showDeleteCompleted(int deletedCount, long totalSize, String formatDate);

    void showRestoringProgress();

    void onRestoreFinished();
}
