package ora.lib.jalrivia.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import compress.PhotoCompressManager;

import compresscontract.CompressingPresenter;
import compresscontract.CompressingView;

import mvp.BasePresenter;

import mvpview.MvpView;

import tasks.IndexedRunnable;

import util.AppExecutors;

/**
 * Presenter for photo compression; the compression work runs off the main thread.
 */
public class PhotoCompressingPresenter extends BasePresenter implements CompressingPresenter {
    public PhotoCompressManager compressManager;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public PhotoCompressingPresenter.CancelFlag cancelFlag;

    public PhotoCompressingPresenter() {
    }

    @Override
    public final void compressPhotos(long[] photoIds, int quality) {
        // Compression runs on the background executor
        AppExecutors.background.execute(new IndexedRunnable(this, photoIds, quality, 4));
    }

    @Override
    public final void stopCompressing() {
        if (this.cancelFlag != null) {
            // Volatile write, so a worker polling this flag sees the cancel; clearing the field
            // makes repeated stops do nothing.
            this.cancelFlag.cancelled = true;
            this.cancelFlag = null;
        }

    }

    @Override
    public final void attachView(MvpView mvpView) {
        CompressingView compressingView = (CompressingView) mvpView;
        // The manager is fetched from the attached view's context, so compressPhotos needs a view
        // attached first.
        this.compressManager = PhotoCompressManager.getInstance(compressingView.getContext());
    }

    /**
     * Shared between the presenter and a worker thread; false until stopCompressing sets it.
     */
    public final class CancelFlag {
        public volatile boolean cancelled;

        public CancelFlag() {
            this.cancelled = false;
        }
    }
}
