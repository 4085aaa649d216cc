/*
 * When the animator it is attached to ends, starts the next stage of the task-complete animation.
 * That stage is a 350 ms linear run from 0 to 60, whose frames TaskCompleteSweepUpdateListener
 * turns into arc angles.
 */
package ui.animation.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import app.core.ThLogger;

import ora.lib.main.ui.view.TaskCompleteAnimView;

public final class SweepEndChainListener extends AnimatorListenerAdapter {

    public final TaskCompleteAnimView taskCompleteAnimView;

    public SweepEndChainListener(TaskCompleteAnimView taskCompleteAnim) {
        this.taskCompleteAnimView = taskCompleteAnim;
    }

    public void onAnimationEnd(Animator animator) {
        ThLogger log = TaskCompleteAnimView.LOG;
        ValueAnimator sweepAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 60.0f});
        sweepAnimator.setDuration(350L);
        sweepAnimator.setInterpolator(new LinearInterpolator());
        sweepAnimator.addUpdateListener(new TaskCompleteSweepUpdateListener(this.taskCompleteAnimView));
        // The empty listener adds no end action; the check-mark stage is started from the update
        // listener instead.
        sweepAnimator.addListener(new EmptyAnimatorListener());
        sweepAnimator.start();
    }
}
