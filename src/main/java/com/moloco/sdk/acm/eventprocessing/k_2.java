/*
 * Picks its cast by kind. Kind 2 reads the scan task's per-category progress and passes it to the
 * presenter's view. Every other kind, not only 3, treats the target as the guide activity: it
 * plays that activity's animation and posts a step onto its star view.
 */
package com.moloco.sdk.acm.eventprocessing;

import android.util.SparseArray;

import app.contract2.TrafficMultiView;
import app.util2.DispatchRunnable;
import ora.lib.mireria.ui.presenter.ScanJunkPresenter;
import ora.lib.telsara.ui.activity.TelsaRaGuideActivity;
import scan.TrafficItem;
import scanning.ScanRunnable;

/**
 * The app's own small runnable, picked by kind: 2 shows the junk scan's current per-category
 * progress on the scan screen; 3 starts the notification-clean guide's animations.
 */
public final class k_2 implements Runnable {
    public final Object target;
    public final int kind;

    public k_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                ScanJunkPresenter presenter = (ScanJunkPresenter) target;
                TrafficMultiView view = presenter.view;
                // Both the view and the progress can be null, so the call below needs both checks.
                SparseArray<TrafficItem> progress = ScanRunnable.getProgress(presenter.scanTask);
                if (view != null && progress != null) {
                    view.showItemInfos(progress);
                }
                break;
            }
            // This branch is the fallback for every kind except 2, so any such kind casts the
            // target to TelsaRaGuideActivity.
            default: {
                TelsaRaGuideActivity activity = (TelsaRaGuideActivity) target;
                if (activity.guideAnimationView != null) {
                    activity.guideAnimationView.playAnimation();
                }
                if (activity.starView != null) {
                    // The step is posted through the star view, so it runs later from that view's
                    // queue rather than inline.
                    activity.starView.post(new DispatchRunnable(activity.starView, 1));
                }
                break;
            }
        }
    }
}
