/*
 * Presenter for the recycle bin of one album, which lists the photos marked for deletion and
 * either restores them or deletes them. onTakeView sets albumManager, and loadDeletedPhotos sets
 * currentAlbum; deleteAllDeletedPhotos and getAlbumFormatDate read currentAlbum without a null
 * check, so they need a successful lookup first. Restores and deletions show a progress state on
 * the view and then run on BackgroundExecutor with this presenter and a start time. Deleting also
 * adds the freed size to a running total stored in the "swipe_clean" shared preferences.
 */
package ora.lib.fenbevex.ui.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import fenbevex.task.RestorePhotoRunnable;

import albums.AlbumManager;

import contract.SwipeCleanRecycleBinContract;
import contract.SwipeCleanRecycleBinView;

import app.core.BackgroundExecutor;
import app.core.ThLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import fenbevex.model.AlbumPhoto;
import fenbevex.model.PhotoAlbum;

import mvp.PresenterBase;

import fenbevex.task.RecycleBinDeleteTask;
import fenbevex.task.RecycleBinGroupIdPredicate;
import fenbevex.task.RecycleBinMarkRunnable;
import fenbevex.task.RecycleBinSelectedPredicate;

import mvpview.BaseView;

public class FenbeVexRecycleBinPresenter extends PresenterBase implements SwipeCleanRecycleBinContract {
    public static final ThLogger LOG = ThLogger.forClass(FenbeVexRecycleBinPresenter.class);
    public AlbumManager albumManager;
    public PhotoAlbum currentAlbum;
    public final Handler mainHandler;

    public FenbeVexRecycleBinPresenter() {
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final String getAlbumFormatDate() {
        LOG.debug("==> getAlbumFormatDate");
        return this.currentAlbum.formatDate;
    }

    @Override
    public final void loadDeletedPhotos(long groupId) {
        LOG.debug("==> getDeletedPhotos");
        Collection albums = this.albumManager.albums;
        // currentAlbum is replaced even when no view is attached, and becomes null if no album
        // passes the predicate.
        this.currentAlbum = (PhotoAlbum) (albums == null ? new ArrayList<>() : albums).stream().filter(new RecycleBinGroupIdPredicate(groupId)).findFirst().orElse(null);
        SwipeCleanRecycleBinView recycleBinVerifyActivity = (SwipeCleanRecycleBinView) this.view;
        if (recycleBinVerifyActivity != null && this.currentAlbum != null && this.currentAlbum.photos != null) {
            // Only photos passing RecycleBinSelectedPredicate go to the view.
            List<AlbumPhoto> albumPhotoList = this.currentAlbum.photos.stream().filter(new RecycleBinSelectedPredicate()).collect(Collectors.toList());
            recycleBinVerifyActivity.showPhotos(albumPhotoList);
        }
    }

    @Override
    public final void restoreAllDeletedPhotos(List<AlbumPhoto> restoredPhotos) {
        LOG.debug("==> restoreAllDeletedPhotos");
        SwipeCleanRecycleBinView recycleBinVerifyActivity = (SwipeCleanRecycleBinView) this.view;
        // Without a view nothing is shown and no restore is queued.
        if (recycleBinVerifyActivity != null) {
            long startTime = System.currentTimeMillis();
            recycleBinVerifyActivity.showRestoringProgress();
            BackgroundExecutor.EXECUTOR.execute(new RecycleBinMarkRunnable(this, restoredPhotos, startTime));
        }
    }

    @Override
    public final void restoreDeletedPhoto(AlbumPhoto photo) {
        LOG.debug("==> restoreDeletedPhoto");
        SwipeCleanRecycleBinView recycleBinVerifyActivity = (SwipeCleanRecycleBinView) this.view;
        if (recycleBinVerifyActivity != null) {
            // The flags flip before the task runs, so the photo leaves the deleted set at once.
            photo.deleted = false;
            photo.kept = true;
            BackgroundExecutor.EXECUTOR.execute(new RestorePhotoRunnable(this, photo));
        }
    }

    @Override
    public final void deleteAllDeletedPhotos(List<AlbumPhoto> deletedPhotos, long deletedSize) {
        LOG.debug("==> deleteAllDeletedPhotos");
        SwipeCleanRecycleBinView recycleBinVerify = (SwipeCleanRecycleBinView) this.view;
        if (recycleBinVerify != null) {
            long startTime = System.currentTimeMillis();
            recycleBinVerify.showDeletingProgress();
            Context context = recycleBinVerify.getContext();
            // The same context is fetched twice; one is used for preferences, the other is passed
            // to the delete task.
            Context configContext = recycleBinVerify.getContext();
            // Add this deletion to the total size cleaned so far
            SharedPreferences preferences = configContext.getSharedPreferences("swipe_clean", Context.MODE_PRIVATE);
            // A missing preference or null preferences object counts as 0; for example, a stored
            // 1,000,000 plus deletedSize 250,000 gives 1,250,000.
            final long cleanedSize = (preferences != null ? preferences.getLong("cleaned_size", 0L) : 0L) + deletedSize;
            SharedPreferences editPreferences = configContext.getSharedPreferences("swipe_clean", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor;
            if (editPreferences == null) {
                editor = null;
            } else {
                editor = editPreferences.edit();
            }
            if (editor != null) {
                editor.putLong("cleaned_size", cleanedSize);
                // apply updates the in-memory preferences at once and writes to disk later, so the
                // total is counted before the background deletion has run.
                editor.apply();
            }
            String groupTitle = this.currentAlbum.formatDate;
            BackgroundExecutor.EXECUTOR.execute(new RecycleBinDeleteTask(this, deletedPhotos, context, deletedSize, groupTitle, startTime));
        }
    }

    @Override
    public final void releaseHandler() {
        this.mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final boolean isAllPhotoCompleted() {
        LOG.debug("==> isAllPhotoCompleted");
        // No loaded album counts as not completed.
        return this.currentAlbum == null ? false : this.currentAlbum.isAllPhotoCompleted();
    }

    @Override
    public final void onTakeView(BaseView baseView) {
        this.albumManager = AlbumManager.getInstance(((SwipeCleanRecycleBinView) baseView).getContext());
    }
}
