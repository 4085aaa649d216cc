/*
 * When the guide animation ends, makes the activity's star view visible and then posts a task to
 * that view, so the task runs on a later pass of the UI thread after the visibility change.
 */
package telsara.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.util2.DispatchRunnable;

import ora.lib.telsara.ui.activity.TelsaRaGuideActivity;

public final class GuideAnimatorListener extends AnimatorListenerAdapter {

    public final TelsaRaGuideActivity activity;

    public GuideAnimatorListener(TelsaRaGuideActivity telsaRaGuideActivity) {
        this.activity = telsaRaGuideActivity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The adapter's default handling runs first, before the star view is touched.
        super.onAnimationEnd(animator);
        final TelsaRaGuideActivity telsaRaGuideActivity = this.activity;

        telsaRaGuideActivity.starView.setVisibility(View.VISIBLE);
        final View starView = telsaRaGuideActivity.starView;
        starView.post(new DispatchRunnable(starView, 1));
    }
}
