package app.anim;

import android.view.Choreographer;

/**
 * Runs the given runnable on the next frame of the Choreographer.
 */
public final class ChoreographerCallback implements Choreographer.FrameCallback {
    public final Runnable runnable;

    public ChoreographerCallback(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        runnable.run();
    }
}
