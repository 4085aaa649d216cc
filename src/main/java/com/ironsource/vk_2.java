/*
 * Reads the recycle bin presenter's view at the moment the step runs and calls onRestoreFinished
 * on it. A null view means no screen is attached, and the step ends silently.
 */
package com.ironsource;

import contract.SwipeCleanRecycleBinView;
import ora.lib.fenbevex.ui.presenter.FenbeVexRecycleBinPresenter;

/** Main-thread step of a screen; kind 2 tells the swipe recycle bin that its restore is done. */
public final class vk_2 implements Runnable {
    public final Object target;
    public final int kind;

    public vk_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                FenbeVexRecycleBinPresenter presenter = (FenbeVexRecycleBinPresenter) target;
                SwipeCleanRecycleBinView view = (SwipeCleanRecycleBinView) presenter.view;
                if (view != null) {
                    view.onRestoreFinished();
                }
                return;
            }
            default:
                // Only kind 2 is handled. Any other kind throws IllegalArgumentException.
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
