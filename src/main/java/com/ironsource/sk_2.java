package com.ironsource;

import contract.SwipeCleanOperationView;
import fenbevex.model.AlbumPhoto;
import ora.lib.applock.ui.presenter.DisguiseLockPresenter;
import app.applock.model.DisguiseAppItem;
import workers.DisguiseDb;
import ora.lib.fenbevex.ui.presenter.FenbeVexOperationPresenter;

/** Background work of the app, chosen by kind (R8 merged these lambdas into one class). */
public final class sk_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public sk_2(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5: {
                // The disguise screen's removal: the app is no longer disguised, then the list is
                // refreshed on the main thread.
                DisguiseLockPresenter presenter = (DisguiseLockPresenter) target;
                DisguiseAppItem item = (DisguiseAppItem) value;
                if (DisguiseDb.setDisguised(presenter.prefsHelper, item.packageName, false)) {
                    item.selected = false;
                }
                presenter.handler.post(presenter::refreshDisguiseState);
                return;
            }
            case 7: {
                // The swipe screen's undo: the photo's cleared decision is stored, then the view
                // hears of it on the main thread.
                final FenbeVexOperationPresenter presenter = (FenbeVexOperationPresenter) target;
                final AlbumPhoto photo = (AlbumPhoto) value;
                presenter.albumManager.updatePhoto(photo);
                presenter.mainHandler.post(() -> {
                    SwipeCleanOperationView view = (SwipeCleanOperationView) presenter.view;
                    if (view != null) {
                        view.onPhotoOperated(photo);
                    }
                });
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
