package ora.lib.main.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Runs the given task when the landing bar's progress animation ends; a null task does nothing.
 */
public final class ProgressEndListener extends AnimatorListenerAdapter {
    public final Runnable runnable;

    public ProgressEndListener(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.runnable != null) {
            this.runnable.run();
        }
    }
}
