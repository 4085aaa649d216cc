/*
 * An animator listener that does nothing when an animation ends.
 */
package ui.animation.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class EmptyAnimatorListener extends AnimatorListenerAdapter {
    public void onAnimationEnd(Animator animators) {
    }
}
