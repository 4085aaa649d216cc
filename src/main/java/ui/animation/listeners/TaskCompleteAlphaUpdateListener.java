/*
 * Writes each animated value into the task-complete view's progress and redraws the view.
 * TaskCompleteSweepUpdateListener drives it with a 340 ms run from 0 to 100 once the check
 * appears.
 */
package ui.animation.listeners;

import android.animation.ValueAnimator;

import app.core.ThLogger;

import ora.lib.main.ui.view.TaskCompleteAnimView;

public final class TaskCompleteAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final TaskCompleteAnimView taskCompleteAnimView;

    public TaskCompleteAlphaUpdateListener(TaskCompleteAnimView taskCompleteAnim) {
        this.taskCompleteAnimView = taskCompleteAnim;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        ThLogger log = TaskCompleteAnimView.LOG;
        this.taskCompleteAnimView.progress = (float) valueAnimator.getAnimatedValue();
        this.taskCompleteAnimView.invalidate();
    }
}
