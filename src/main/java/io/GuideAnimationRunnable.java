package io;

/** Starts a tap-and-enable guide's animation once the view is laid out (posted to the view). */
public final class GuideAnimationRunnable implements Runnable {
    public final TapEnableGuideView guideView;

    public GuideAnimationRunnable(TapEnableGuideView guideView) {
        this.guideView = guideView;
    }

    @Override
    public void run() {
        guideView.startAnimation();
    }
}
