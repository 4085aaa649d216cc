/*
 * Turns each value of the 0 to 60 sweep into arc geometry. Near the end, it shows the check mark
 * and starts a one-time fade stage driven by TaskCompleteAlphaUpdateListener and
 * TaskCompleteAnimListener.
 */
package ui.animation.listeners;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import app.core.ThLogger;

import ora.lib.main.ui.view.TaskCompleteAnimListener;
import ora.lib.main.ui.view.TaskCompleteAnimView;

public final class TaskCompleteSweepUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final TaskCompleteAnimView taskCompleteAnimView;

    public TaskCompleteSweepUpdateListener(TaskCompleteAnimView taskCompleteAnim) {
        this.taskCompleteAnimView = taskCompleteAnim;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        ThLogger log = TaskCompleteAnimView.LOG;
        float animatedValue = (float) valueAnimator.getAnimatedValue();
        // The start angle moves from 210 to 270 while the sweep grows from 60 to 360. For example,
        // value 30 gives start 240 and sweep 210, so the arc closes into a full circle at 60.
        this.taskCompleteAnimView.startAngle = animatedValue + 210.0f;
        this.taskCompleteAnimView.sweepAngle = (5.0f * animatedValue) + 60.0f;
        this.taskCompleteAnimView.invalidate();
        // The threshold is 58 rather than 60, so it tolerates frames that skip the exact end
        // value. The completed flag lets only one fade animator start.
        if (animatedValue >= 58.0f) {
            this.taskCompleteAnimView.showCheck = true;
            if (!this.taskCompleteAnimView.completed) {
                ValueAnimator alphaAnim = ValueAnimator.ofFloat(new float[]{0.0f, 100.0f});
                alphaAnim.setDuration(340L);
                alphaAnim.setInterpolator(new LinearInterpolator());
                alphaAnim.addUpdateListener(new TaskCompleteAlphaUpdateListener(this.taskCompleteAnimView));
                alphaAnim.addListener(new TaskCompleteAnimListener(this.taskCompleteAnimView));
                alphaAnim.start();
                this.taskCompleteAnimView.completed = true;
            }
        }
    }
}
