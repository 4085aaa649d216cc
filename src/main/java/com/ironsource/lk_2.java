/*
 * Delivers the swipe cleaner's loaded albums from the presenter to its view on the posting thread.
 * Kind 2 ends the presenter's loading state and shows the albums if a view is still attached. Any
 * other kind is an error.
 */
package com.ironsource;

import java.util.List;

import contract.SwipeCleanMainView;
import ora.lib.fenbevex.ui.presenter.FenbeVexMainPresenter;

/** Main-thread step of a screen; kind 2 hands the swipe cleaner's loaded albums to its view. */
public final class lk_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public lk_2(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                FenbeVexMainPresenter presenter = (FenbeVexMainPresenter) target;
                // Cleared before the view check, so loading ends up false even when the view has
                // already gone.
                presenter.loading = false;
                SwipeCleanMainView view = (SwipeCleanMainView) presenter.view;
                if (view != null) {
                    view.showAlbums((List) value);
                }
                return;
            }
            default:
                // Only kind 2 is handled; for example, kind 1 throws "Unknown kind 1".
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
