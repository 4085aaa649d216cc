/*
 * Stores the kept photo through the presenter's albumManager on the calling thread. It then posts
 * to mainHandler, so the attached view hears of the change only after updatePhoto has returned.
 */
package com.ironsource;

import contract.SwipeCleanOperationView;
import fenbevex.model.AlbumPhoto;
import ora.lib.fenbevex.ui.presenter.FenbeVexOperationPresenter;

/** Background step of a screen; kind 3 stores a photo the user kept on the swipe screen. */
public final class tk_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public tk_2(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                // These are final because the posted lambda captures them.
                final FenbeVexOperationPresenter presenter = (FenbeVexOperationPresenter) target;
                final AlbumPhoto photo = (AlbumPhoto) value;
                presenter.albumManager.updatePhoto(photo);
                // The view is read when the posted task runs, so a view detached before then is
                // skipped.
                presenter.mainHandler.post(() -> {
                    SwipeCleanOperationView view = (SwipeCleanOperationView) presenter.view;
                    if (view != null) {
                        view.onPhotoOperated(photo);
                    }
                });
                return;
            }
            default:
                // Any kind other than 3 throws IllegalArgumentException.
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
