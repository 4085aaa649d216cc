package io;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welvelix.common.runtimepermissionguide.ui.view.RippleView;
import com.welvelix.common.runtimepermissionguide.ui.view.ToggleView;

/**
 * The "tap, then enable" permission guide: a hand taps the app's entry (intro part), then taps the
 * switch of the grant part, which ripples and turns on. The parts are bound by the dialog that
 * inflates view_permissions_guide_tap_enable into this view; the animation repeats until the view
 * is detached.
 */
public class TapEnableGuideView extends FrameLayout {
    public View introView;
    public View grantPermissionView;
    public ToggleView toggleView;
    public RippleView rippleView;
    public ImageView handView;
    public float density;
    public boolean initialized;

    private AnimatorSet animatorSet;

    public TapEnableGuideView(Context context) {
        super(context);
    }

    public TapEnableGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts the guide animation; does nothing before the parts are bound. */
    public void startAnimation() {
        if (!initialized || animatorSet != null) {
            return;
        }
        toggleView.setChecked(false);
        rippleView.setProgress(0f);
        grantPermissionView.setAlpha(0f);
        introView.setAlpha(1f);
        handView.setTranslationX(0f);
        handView.setTranslationY(0f);

        // 1. The hand taps the intro row.
        ObjectAnimator tapOne = ObjectAnimator.ofFloat(handView, View.SCALE_X, 1f, 0.85f, 1f);
        tapOne.setDuration(500);
        // 2. The grant row replaces the intro.
        ObjectAnimator introOut = ObjectAnimator.ofFloat(introView, View.ALPHA, 1f, 0f);
        ObjectAnimator grantIn = ObjectAnimator.ofFloat(grantPermissionView, View.ALPHA, 0f, 1f);
        AnimatorSet swap = new AnimatorSet();
        swap.playTogether(introOut, grantIn);
        swap.setDuration(300);
        // 3. The hand moves onto the switch.
        float dx = toggleView.getX() + ((View) toggleView.getParent()).getX() - handView.getX();
        float dy = grantPermissionView.getY() + toggleView.getY() - handView.getY() + 10 * density;
        ObjectAnimator moveX = ObjectAnimator.ofFloat(handView, View.TRANSLATION_X, 0f, dx);
        ObjectAnimator moveY = ObjectAnimator.ofFloat(handView, View.TRANSLATION_Y, 0f, dy);
        AnimatorSet move = new AnimatorSet();
        move.playTogether(moveX, moveY);
        move.setDuration(600);
        // 4. The switch ripples and turns on.
        ValueAnimator ripple = ValueAnimator.ofFloat(0f, 1f);
        ripple.setDuration(600);
        ripple.addUpdateListener(a -> rippleView.setProgress((Float) a.getAnimatedValue()));
        ripple.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                toggleView.setChecked(true);
            }
        });

        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(tapOne, swap, move, ripple);
        animatorSet.setStartDelay(300);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animatorSet = null;
                if (isAttachedToWindow()) {
                    postDelayed(TapEnableGuideView.this::startAnimation, 1000);
                }
            }
        });
        animatorSet.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            animatorSet = null;
        }
    }
}
