/*
 * Stacks two full-size layers, light blue below and white above, and both start fully transparent.
 * startExitAnimation makes the view visible, then plays one AnimatorSet that fades each layer in
 * while stretching it vertically from zero to full height. The white layer starts later than the
 * blue one. The listener gets this view and the completion runnable.
 */
package ora.lib.oblebex.ui.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import app.browser.callback.WebBrowserExitAnimationListener;
import browserui.TaskCompleteRunnable;

/**
 * The sweep shown when the browser is left with its data cleared: two layers spread over the
 * screen, fade away, then the completion runnable shows the "cleaned" result.
 */
public class WebBrowserExitAnimView extends FrameLayout {
    public final View primaryView;
    public final View secondaryView;
    public Animator animator;

    public WebBrowserExitAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The blue layer is added first so it lies underneath, and the white layer added after it
        // is drawn on top.
        secondaryView = new View(context);
        secondaryView.setBackgroundColor(0xFF7FB2FF);
        secondaryView.setAlpha(0f);
        addView(secondaryView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        primaryView = new View(context);
        primaryView.setBackgroundColor(Color.WHITE);
        primaryView.setAlpha(0f);
        addView(primaryView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /** Runs the sweep, then the completion. */
    public void startExitAnimation(TaskCompleteRunnable completion) {
        // The view is made visible first so the layers are drawn even if the view was hidden.
        setVisibility(VISIBLE);
        ObjectAnimator secondaryIn = ObjectAnimator.ofFloat(secondaryView, View.ALPHA, 0f, 1f);
        ObjectAnimator secondaryScale = ObjectAnimator.ofFloat(secondaryView, View.SCALE_Y, 0f, 1f);
        ObjectAnimator primaryIn = ObjectAnimator.ofFloat(primaryView, View.ALPHA, 0f, 1f);
        ObjectAnimator primaryScale = ObjectAnimator.ofFloat(primaryView, View.SCALE_Y, 0f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.play(secondaryIn).with(secondaryScale);
        // setDuration(400) applies to every child animation, and the white pair waits 200 ms. So
        // the blue layer runs from 0 to 400 ms and the white one from 200 to 600 ms.
        set.play(primaryIn).with(primaryScale).after(200L);
        set.setDuration(400L);
        set.addListener(new WebBrowserExitAnimationListener(this, completion));
        // Each call builds a new set and overwrites this field. The set stays reachable from the
        // view after the method returns.
        animator = set;
        set.start();
    }
}
