/*
 * Writes each animated value into the task-complete view's startAngle and invalidates the view so
 * the arc redraws at that angle. The animator must yield Float values.
 */
package ui.animation.listeners;

import android.animation.ValueAnimator;

import app.core.ThLogger;

import ora.lib.main.ui.view.TaskCompleteAnimView;

public final class TaskCompleteRadiusUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final TaskCompleteAnimView taskCompleteAnimView;

    public TaskCompleteRadiusUpdateListener(TaskCompleteAnimView taskCompleteAnim) {
        this.taskCompleteAnimView = taskCompleteAnim;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        ThLogger log = TaskCompleteAnimView.LOG;
        this.taskCompleteAnimView.startAngle = (float) valueAnimator.getAnimatedValue();
        this.taskCompleteAnimView.invalidate();
    }
}
