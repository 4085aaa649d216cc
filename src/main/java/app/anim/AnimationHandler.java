/*
 * Holds each thread's animation frame state. Callbacks sit in an ordered list, with an optional
 * start-time map, and frameRunnable steps them on each Choreographer frame. A finished animation
 * leaves a null slot and sets pendingRemoval so the list is compacted after the frame.
 * durationScale is written by the scale listener and read when animations work out elapsed time.
 */
package app.anim;

import android.os.Looper;
import android.view.Choreographer;

import java.util.ArrayList;

import collection.ResolvedResult;

public final class AnimationHandler {
    public static final ThreadLocal<AnimationHandler> threadInstance = new ThreadLocal<>();
    /**
     * Maps a callback to a start time in uptime milliseconds; FrameCallbackTask skips the callback
     * until that time has passed, then drops the entry.
     */
    public final ResolvedResult<FrameCallback, Long> callbacks = new ResolvedResult<>();
    public final ArrayList<FrameCallback> callbackList = new ArrayList<>();
    public final CallbackRegistry callbackRegistry = new CallbackRegistry();
    public final FrameCallbackTask frameRunnable = new FrameCallbackTask(this, 0);
    public final ChoreographerHolder frameProvider;

    public ScaleListenerHolder scaleHolder;

    /**
     * Set when a list slot was nulled; the frame task then compacts the list and clears this flag.
     */
    public boolean pendingRemoval = false;
    public float durationScale = 1.0f;

    public AnimationHandler(ChoreographerHolder frameProvider) {
        this.frameProvider = frameProvider;
    }

    public interface FrameCallback {
        boolean doFrame(long j);
    }

    public final class CallbackRegistry {
    }

    public final class ScaleListenerHolder {
        public ScaleChangeListener listener;
        // Enclosing handler, read by the scale listener.
        public final AnimationHandler owner = AnimationHandler.this;
    }

    public static final class ChoreographerHolder {
        public final Choreographer choreographer = Choreographer.getInstance();
        public final Looper looper = Looper.myLooper();
    }
}
