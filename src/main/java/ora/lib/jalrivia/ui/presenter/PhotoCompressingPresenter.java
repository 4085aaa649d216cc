/*
 * Backs the photo compression screen: compressPhotos hands the photo ids and quality, with this
 * presenter, to a runnable on the background executor and returns at once, while the state and two
 * counts kept here answer the view's getters. stopCompressing marks the current session as
 * cancelled and forgets it. attachView loads the gallery model from the attached view's context.
 */
package ora.lib.jalrivia.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import gallery.GalleryModel;

import compresscontract.CompressingPresenter;
import compresscontract.CompressingView;

import mvp.BasePresenter;

import mvpview.MvpView;

import tasks.IndexedRunnable;

import util.AppExecutors;

public class PhotoCompressingPresenter extends BasePresenter implements CompressingPresenter {
    public GalleryModel galleryModel;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public PhotoCompressingPresenter.CompressSession session;

    /** Where the run is (PREPARING, COMPRESSING, FINISHED) and its counts, for a recreated screen. */
    public r90.CompressingView.State state = r90.CompressingView.State.PREPARING;
    public int totalCount;
    public int compressedCount;

    public PhotoCompressingPresenter() {
    }

    @Override
    public final r90.CompressingView.State getCurrentState() {
        return this.state;
    }

    @Override
    public final int getTotalCount() {
        return this.totalCount;
    }

    @Override
    public final int getCompressedCount() {
        return this.compressedCount;
    }

    @Override
    public final void compressPhotos(long[] photoIds, int quality) {
        // Compression runs on the background executor
        AppExecutors.background.execute(new IndexedRunnable(this, photoIds, quality, 4));
    }

    @Override
    public final void stopCompressing() {
        // With no session, or after an earlier stop, nothing happens.
        if (this.session != null) {
            this.session.cancelled = true;
            // Clearing the field makes a second stop do nothing, while the session object keeps
            // its cancelled flag for any holder.
            this.session = null;
        }

    }

    @Override
    public final void attachView(MvpView mvpView) {
        CompressingView compressingView = (CompressingView) mvpView;
        this.galleryModel = GalleryModel.getInstance(compressingView.getContext());
    }

    public final class CompressSession {
        /**
         * Volatile, so a cancel written on one thread is seen by another thread reading the flag.
         */
        public volatile boolean cancelled;
        /** The presenter whose run this is; its updates go to that presenter's view. */
        public final PhotoCompressingPresenter presenter = PhotoCompressingPresenter.this;

        public CompressSession() {
            this.cancelled = false;
        }
    }
}
