/*
 * Saves a photo change through the presenter's album manager on the calling thread. It then posts
 * to the main handler so the swipe-clean view hears which photo was handled.
 */
package com.applovin.impl;

import contract.SwipeCleanOperationView;
import fenbevex.model.AlbumPhoto;
import ora.lib.fenbevex.ui.presenter.FenbeVexOperationPresenter;

/** Background step of a screen; kind 4 stores a photo the user trashed on the swipe screen (it then shows in the recycle bin). */
public final class ff_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public ff_2(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4: {
                final FenbeVexOperationPresenter presenter = (FenbeVexOperationPresenter) target;
                final AlbumPhoto photo = (AlbumPhoto) value;
                // The update runs before the post, so the view is told only after the store was
                // written.
                presenter.albumManager.updatePhoto(photo);
                presenter.mainHandler.post(() -> {
                    SwipeCleanOperationView view = (SwipeCleanOperationView) presenter.view;
                    // A null view (the screen has detached) drops the notice.
                    if (view != null) {
                        view.onPhotoOperated(photo);
                    }
                });
                return;
            }
            default:
                // Every kind other than 4 throws IllegalArgumentException.
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
