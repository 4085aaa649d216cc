package clicks;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import app.ui.callback2.AnimatorActionListener;
import app.ui.callback2.RecycledPreviewAnimEndListener;
import ora.lib.whatsappcleaner.ui.activity.RecycledFilePreviewActivity;

/**
 * Click listener of a photo view, chosen by kind. Kind 3: a tap on the recycle-bin preview slides
 * its title bar out of view, or back in; taps during the slide are ignored.
 */
public final class PhotoViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PhotoViewClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind != 3) {
            return;
        }
        RecycledFilePreviewActivity activity = (RecycledFilePreviewActivity) target;
        if (activity.isAnimating) {
            return;
        }
        activity.isAnimating = true;
        ViewGroup titleBar = activity.titleBarContainer;
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300L);
        if (activity.isBarVisible) {
            animatorSet.play(ObjectAnimator.ofFloat(titleBar, View.TRANSLATION_Y, 0.0f, -titleBar.getHeight()));
            animatorSet.addListener(new RecycledPreviewAnimEndListener(activity));
        } else {
            animatorSet.play(ObjectAnimator.ofFloat(titleBar, View.TRANSLATION_Y, 0.0f));
            animatorSet.addListener(new AnimatorActionListener(activity, 0));
        }
        animatorSet.start();
    }
}
