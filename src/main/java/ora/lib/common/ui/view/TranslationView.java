/*
 * After inflation, three animators are built for the first child: a 400 ms fade-in that sets
 * isShowing and paints the shadow background, a 600 ms lift of 24 dp and back, and a 400 ms
 * fade-out. advance does nothing until a caller sets the public started flag. It then plays the
 * steps one per call, ending the previous step first, and calls hide after the last step. The
 * fade-out's end listener also calls hide while started is true.
 */
package ora.lib.common.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays a short guide on its content view, one step per call: the content comes in over the
 * shadow colour, moves to draw the eye, then goes out again. currentIndex is -1 until the guide is
 * started; hide() puts everything back as it was.
 */
public class TranslationView extends FrameLayout {
    public final List<ObjectAnimator> animators = new ArrayList<>();
    public int currentIndex = -1;
    public boolean started;
    public boolean isShowing;
    public int shadowColor = Color.TRANSPARENT;

    public TranslationView(Context context) {
        super(context);
    }

    public TranslationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TranslationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The animators are built once, after the children are inflated, and target whichever view
        // is the first child at that moment.
        buildAnimators();
    }

    private void buildAnimators() {
        animators.clear();
        // With no child the list stays empty, so the first advance goes straight to hide.
        if (getChildCount() == 0) {
            return;
        }
        View content = getChildAt(0);
        // 24 dp in pixels, for example 72 px at density 3.
        float shift = getResources().getDisplayMetrics().density * 24;

        ObjectAnimator comeIn = ObjectAnimator.ofFloat(content, View.ALPHA, 0f, 1f);
        comeIn.setDuration(400);
        comeIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                isShowing = true;
                // The background takes shadowColor when the fade-in starts, so a colour set
                // earlier is applied here.
                setBackgroundColor(shadowColor);
            }
        });
        animators.add(comeIn);

        ObjectAnimator move = ObjectAnimator.ofFloat(content, View.TRANSLATION_Y, 0f, -shift, 0f);
        move.setDuration(600);
        animators.add(move);

        ObjectAnimator goOut = ObjectAnimator.ofFloat(content, View.ALPHA, 1f, 0f);
        goOut.setDuration(400);
        goOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // hide clears started before it cancels, and cancelling a running fade-out still
                // calls this end listener; the check stops that path from calling hide a second
                // time.
                if (started) {
                    hide();
                }
            }
        });
        animators.add(goOut);
    }

    public void setShadowColor(int color) {
        shadowColor = color;
        // The colour is repainted only while the guide is showing; otherwise it waits for the next
        // fade-in.
        if (isShowing) {
            setBackgroundColor(color);
        }
    }

    /** Plays the next step; after the last one the guide ends. */
    public void advance() {
        if (!started) {
            return;
        }
        int next = currentIndex + 1;
        if (next < animators.size()) {
            // Ending the current step jumps it to its final values before the next step starts, so
            // steps never overlap; from index 1, the lift ends at offset 0 and then the fade-out
            // begins.
            if (currentIndex >= 0) {
                animators.get(currentIndex).end();
            }
            currentIndex = next;
            animators.get(next).start();
        } else {
            // After the third step, next is 3, which is not below the size of 3, so the guide
            // ends.
            hide();
        }
    }

    /** Stops the guide and puts the content back in place. */
    public void hide() {
        // started is cleared before the animators are cancelled, so the fade-out's end listener,
        // which cancel triggers, skips its own hide.
        started = false;
        currentIndex = -1;
        isShowing = false;
        for (ObjectAnimator animator : animators) {
            animator.cancel();
        }
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            // Cancel can leave alpha and offset partway through, so both are reset by hand.
            content.setAlpha(1f);
            content.setTranslationY(0f);
        }
        setBackgroundColor(Color.TRANSPARENT);
    }
}
