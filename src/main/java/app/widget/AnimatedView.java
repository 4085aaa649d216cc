package app.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A view that plays an animation (animator) again and again: after each run, repeatRunnable is
 * posted to start it anew.
 */
public class AnimatedView extends FrameLayout {
    public Animator animator;
    public Runnable repeatRunnable;

    public AnimatedView(Context context) {
        super(context);
    }

    public AnimatedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Runs the task on this view's thread after the delay. */
    public void postDelayedTask(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }
}
