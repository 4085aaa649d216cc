/*
 * Presenter for the screen where the user steps through one album's photos and keeps or deletes
 * each in turn. onTakeView must run first to set albumManager, and then getAlbum, which sets
 * currentAlbum. Every other method except releaseHandler and onTakeView dereferences currentAlbum
 * without a null check. The album's operated-photo count serves as the cursor: the current photo
 * sits at that index, the previous one just before it and the next one just after. keepPhoto,
 * deletePhoto and cancelPhoto change the photo's flags on the calling thread and then queue a task
 * on BackgroundExecutor.
 */
package ora.lib.fenbevex.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import albums.AlbumManager;

import com.applovin.impl.ff_2;
import com.ironsource.sk_2;
import com.ironsource.tk_2;

import contract.SwipeCleanOperationContract;
import contract.SwipeCleanOperationView;

import app.core.BackgroundExecutor;
import app.core.ThLogger;

import java.util.ArrayList;
import java.util.Collection;

import fenbevex.model.AlbumPhoto;
import fenbevex.model.PhotoAlbum;

import mvp.PresenterBase;

import fenbevex.task.OperationGroupIdPredicate;
import fenbevex.task.OperationSelectedPredicate;

import mvpview.BaseView;

public class FenbeVexOperationPresenter extends PresenterBase implements SwipeCleanOperationContract {
    public static final ThLogger LOG = ThLogger.forClass(FenbeVexOperationPresenter.class);
    public AlbumManager albumManager;
    public PhotoAlbum currentAlbum;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void getAlbum(long groupId) {
        LOG.debug("==> getAlbum");
        SwipeCleanOperationView operationActivity = (SwipeCleanOperationView) this.view;
        if (operationActivity != null) {
            Collection albums = this.albumManager.albums;
            // The result may be null if no album passes the predicate; the view is still given
            // that value.
            this.currentAlbum = (PhotoAlbum) (albums == null ? new ArrayList<>() : albums).stream().filter(new OperationGroupIdPredicate(groupId)).findFirst().orElse(null);
            operationActivity.showAlbum(this.currentAlbum);
        }
    }

    @Override
    public final long getAlbumId() {
        LOG.debug("==> getAlbumId");
        return this.currentAlbum.getAlbumId();
    }

    @Override
    public final String getAlbumFormatDate() {
        LOG.debug("==> getAlbumFormatDate");
        return this.currentAlbum.formatDate;
    }

    @Override
    public final AlbumPhoto getCurrentPhoto() {
        LOG.debug("==> getCurrentPhoto");
        // Photos are handled in list order, so the operated count is the index of the first
        // unhandled photo; with 3 operated this returns the fourth photo. The index is only valid
        // while some photos remain unhandled.
        return this.currentAlbum.photos.get(this.currentAlbum.getOperatedPhotoCount());
    }

    @Override
    public final AlbumPhoto getLastPhoto() {
        LOG.debug("==> getLastPhoto");
        // Needs at least one operated photo; with 3 operated this returns the third photo, index
        // 2.
        return this.currentAlbum.photos.get(this.currentAlbum.getOperatedPhotoCount() - 1);
    }

    @Override
    public final AlbumPhoto getNextPhoto() {
        LOG.debug("==> getNextPhoto");
        int nextIndex = this.currentAlbum.getOperatedPhotoCount() + 1;
        // With 5 photos and 3 operated, index 4 is returned; with 4 operated, index 5 is out of
        // range and null is returned.
        if (nextIndex >= this.currentAlbum.photos.size()) {
            return null;
        } else {
            return this.currentAlbum.photos.get(nextIndex);
        }
    }

    @Override
    public final boolean isTheLastPhoto() {
        LOG.debug("==> isTheLastPhoto");
        // True while the user is on the final photo: with 5 photos and 4 operated, 4 + 1 == 5.
        return this.currentAlbum.getOperatedPhotoCount() + 1 == this.currentAlbum.getTotalPhotoCount();
    }

    @Override
    public final int getTotalPhotoCount() {
        LOG.debug("==> getTotalPhotoCount");
        return this.currentAlbum.getTotalPhotoCount();
    }

    @Override
    public final int getDeletedPhotoCount() {
        LOG.debug("==> getDeletedPhotoCount");
        // The stream count is a long, narrowed here to int.
        return (int) this.currentAlbum.photos.stream().filter(new OperationSelectedPredicate()).count();
    }

    @Override
    public final int getOperatedPhotoCount() {
        LOG.debug("==> getOperatedPhotoCount");
        return this.currentAlbum.getOperatedPhotoCount();
    }

    @Override
    public final void releaseHandler() {
        this.mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void keepPhoto(AlbumPhoto photo) {
        LOG.debug("==> keepPhoto");
        // Keeping and deleting are exclusive states, so each setter clears the other flag.
        photo.kept = true;
        photo.deleted = false;
        // The flags are already set before the task is queued, so the model is updated even before
        // the background work runs.
        BackgroundExecutor.EXECUTOR.execute(new tk_2(3, this, photo));
    }

    @Override
    public final void deletePhoto(AlbumPhoto photo) {
        LOG.debug("==> deletePhoto");
        photo.deleted = true;
        photo.kept = false;
        BackgroundExecutor.EXECUTOR.execute(new ff_2(4, this, photo));
    }

    @Override
    public final void cancelPhoto(AlbumPhoto photo) {
        LOG.debug("==> cancelPhoto");
        // Clearing both flags returns the photo to the unhandled state.
        photo.kept = false;
        photo.deleted = false;
        BackgroundExecutor.EXECUTOR.execute(new sk_2(7, this, photo));
    }

    @Override
    public final boolean isAlbumOperated() {
        LOG.debug("==> isAlbumOperated");
        return this.currentAlbum.getTotalPhotoCount() == this.currentAlbum.getOperatedPhotoCount();
    }

    @Override
    public final void onTakeView(BaseView baseView) {
        this.albumManager = AlbumManager.getInstance(((SwipeCleanOperationView) baseView).getContext());
    }
}
