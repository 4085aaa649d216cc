/*
 * Loops the notification view's animator set. Each time a pass ends, it starts the set again while
 * the view's animating flag is true, so clearing that flag stops the loop after the current pass.
 */
package ui.animation.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import ora.lib.main.ui.view.NotificationMessageView;

public final class AnimationEndRestartListener extends AnimatorListenerAdapter {

    public final NotificationMessageView notificationMessageView;

    public AnimationEndRestartListener(NotificationMessageView message) {
        this.notificationMessageView = message;
    }

    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (this.notificationMessageView.animating) {
            this.notificationMessageView.animatorSet.start();
        }
    }
}
