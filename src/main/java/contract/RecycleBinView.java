package contract;

import java.util.ArrayList;
import java.util.HashSet;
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

    // The WhatsApp cleaner's file bin. Its tasks report under the on* names, which lead to the
    // screen's calls.

    /** Shows the bin's entries (RecycledFile), newest first. */
    default void showRecycledPhotos(ArrayList files) {
    }

    default void showDeleteProgressDialog(int fileCount, String taskId) {
    }

    default void setDeleteProgress(int processedCount) {
    }

    default void dismissDeleteProgressDialog() {
    }

    default void showRestoreProgressDialog(int fileCount, String taskId) {
    }

    default void setRestoreProgress(int processedCount) {
    }

    default void dismissRestoreProgressDialog() {
    }

    default void onDeleteStart(int fileCount, String taskId) {
        showDeleteProgressDialog(fileCount, taskId);
    }

    default void onDeleteProgress(int processedCount) {
        setDeleteProgress(processedCount);
    }

    default void onDeleteFinished() {
        dismissDeleteProgressDialog();
    }

    default void onRestoreStart(int fileCount, String taskId) {
        showRestoreProgressDialog(fileCount, taskId);
    }

    default void onRestoreProgress(int processedCount) {
        setRestoreProgress(processedCount);
    }

    default void updateFileSize(long totalSize) {
    }

    default void onFilesDeleted(HashSet deletedFiles) {
    }
}
