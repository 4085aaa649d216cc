/*
 * Reports an animation start to the host's callback when run.
 */
package ad.dispatch;

import animation.AnimationCallback;

public final class AdStateNotifier implements Runnable {
    public final AnimationHost host;

    public AdStateNotifier(AnimationHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        AnimationHost animationHost = this.host;
        // The callback is read when run executes, not when the notifier is built, so a later
        // change to it is honoured.
        AnimationCallback<AnimationHost> animationCallback = animationHost.callback;
        if (animationCallback != null) {
            animationCallback.onAnimationStart(animationHost);
        }
    }
}
