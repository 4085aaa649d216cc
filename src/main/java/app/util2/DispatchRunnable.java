/*
 * Runnable that stores one target object and an integer kind fixed at construction, and on run()
 * casts the target to the type that kind expects and performs one action on it. Kind 0 calls
 * fh2.c(), kind 1 restarts a star view's alpha animation, kind 2 hands an AnimationHost to its
 * callback, and every other kind reports an empty price map. If kind and target type disagree,
 * run() fails with ClassCastException.
 */
package app.util2;

import ads_mobile_sdk.fh2;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import java.util.HashMap;

import ad.dispatch.AnimationHost;
import app.billing.PriceResultHandler;
import animation.AnimationCallback;
import ora.lib.telsara.ui.view.ShiningStarView;
import starview.StarAlphaListener;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((fh2) this.target).c();
                break;
            case 1: {
                // Restarts the endless alpha pulse of the star.
                ShiningStarView view = (ShiningStarView) this.target;
                Animator animator = view.animator;
                if (animator != null) {
                    // Listeners are removed before end() so the old animator's end notifications
                    // do not reach them while it is being replaced.
                    animator.removeAllListeners();
                    view.animator.end();
                }
                view.paint.setAlpha(255);
                // Alpha goes 0 to 255 and back to 0 in each 1500 ms cycle, and repeat count -1
                // (ValueAnimator.INFINITE) keeps it looping until the next restart replaces it.
                view.animator = ValueAnimator.ofFloat(0.0F, 255.0F, 0.0F);
                view.animator.setInterpolator(new LinearInterpolator());
                view.animator.setDuration(1500L);
                view.animator.setRepeatCount(-1);
                view.animator.addUpdateListener(new StarAlphaListener(view));
                view.animator.start();
                break;
            }
            case 2:
                AnimationHost animationHost = (AnimationHost) this.target;
                AnimationCallback animationCallback = animationHost.callback;
                // With no callback set, this kind does nothing.
                if (animationCallback != null) {
                    animationCallback.handle(animationHost);
                    break;
                }
                break;
            default:
                ((PriceResultHandler) this.target).onPricesFinished(new HashMap<>());
                break;
        }
    }
}
