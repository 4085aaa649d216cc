/*
 * Drives one float property of a target object frame by frame. The static properties read and
 * write a View's scale, rotation or alpha. The thread's AnimationHandler calls doFrame, which
 * steps a spring through the SpringAnimation subclass's force and pending fields, clamps the
 * result and writes it with setPropertyValue, which then notifies update listeners. Once the
 * spring settles, doFrame leaves the handler's structures and notifies end listeners. The handler
 * is looked up per thread, so the removal only reaches the handler of the thread that runs
 * doFrame.
 */
package app.anim;

import android.view.View;

import io.bidmachine.x1_2;

import java.util.ArrayList;

public abstract class DynamicAnimation<T extends DynamicAnimation<T>> implements AnimationHandler.FrameCallback {
    public static final ViewProperty SCALE_X = new ViewProperty() {
        @Override
        public final float h(Object obj) {
            return ((View) obj).getScaleX();
        }

        @Override
        public final void i(float f, Object obj) {
            ((View) obj).setScaleX(f);
        }
    };

    public static final ViewProperty SCALE_Y = new ViewProperty() {
        @Override
        public final float h(Object obj) {
            return ((View) obj).getScaleY();
        }

        @Override
        public final void i(float f, Object obj) {
            ((View) obj).setScaleY(f);
        }
    };

    public static final ViewProperty ROTATION = new ViewProperty() {
        @Override
        public final float h(Object obj) {
            return ((View) obj).getRotation();
        }

        @Override
        public final void i(float f, Object obj) {
            ((View) obj).setRotation(f);
        }
    };

    public static final ViewProperty ROTATION_X = new ViewProperty() {
        @Override
        public final float h(Object obj) {
            return ((View) obj).getRotationX();
        }

        @Override
        public final void i(float f, Object obj) {
            ((View) obj).setRotationX(f);
        }
    };

    public static final ViewProperty ROTATION_Y = new ViewProperty() {
        @Override
        public final float h(Object obj) {
            return ((View) obj).getRotationY();
        }

        @Override
        public final void i(float f, Object obj) {
            ((View) obj).setRotationY(f);
        }
    };

    public static final ViewProperty ALPHA = new ViewProperty() {
        @Override
        public final float h(Object obj) {
            return ((View) obj).getAlpha();
        }

        @Override
        public final void i(float f, Object obj) {
            ((View) obj).setAlpha(f);
        }
    };

    public final Object target;
    public final x1_2 property;
    /**
     * Current animated value; Float.MAX_VALUE until set, and clamped into
     * minValue..Float.MAX_VALUE after each step.
     */
    public float value;
    public final float minValue;
    /**
     * Smallest change counted as visible for this property, fixed in the constructor.
     */
    public final float minVisibleChange;
    public float velocity;
    public boolean started;
    /**
     * Uptime of the previous frame; 0 means no frame has run yet, so the next doFrame only records
     * the time.
     */
    public long lastUpdateTime;
    public boolean endPending;
    public final ArrayList<EndListener> endListeners;
    public final ArrayList<UpdateListener> updateListeners;

    public <K> DynamicAnimation(K k, x1_2 viewProperty) {
        this.value = Float.MAX_VALUE;
        this.started = false;
        this.endPending = false;
        this.velocity = 0.0f;
        // minValue is -Float.MAX_VALUE, so the clamps in doFrame leave any finite value unchanged
        // by default.
        this.minValue = -3.4028235E38f;
        this.lastUpdateTime = 0;
        this.endListeners = new ArrayList<>();
        this.updateListeners = new ArrayList<>();
        this.target = k;
        this.property = viewProperty;
        // Chooses minVisibleChange by identity with the static properties: 0.1 for the three
        // rotations, 0.00390625 (1/256) for alpha, 0.002 for both scales and 1.0 for any other
        // property.
        if (viewProperty != ROTATION && viewProperty != ROTATION_X) {
            if (viewProperty == ROTATION_Y) {
                this.minVisibleChange = 0.1f;
            } else if (viewProperty == ALPHA) {
                this.minVisibleChange = 0.00390625f;
            } else if (viewProperty == SCALE_X || viewProperty == SCALE_Y) {
                this.minVisibleChange = 0.002f;
            } else {
                this.minVisibleChange = 1.0f;
            }
        } else {
            this.minVisibleChange = 0.1f;
        }
    }

    public static abstract class ViewProperty extends x1_2 {
        public ViewProperty() {
            super(0);
        }
    }

    public interface EndListener {
        void onAnimationEnd();
    }

    public interface UpdateListener {
        void onAnimationUpdate();
    }

    /**
     * Result of one spring step: the new value and velocity.
     */
    public static final class ValueState {
        public float value;
        public float velocity;
    }

    /**
     * Creates at most one AnimationHandler per thread. The ChoreographerHolder built here captures
     * the calling thread's Choreographer and Looper, so the first call must come from a thread
     * that has a Looper.
     */
    public static AnimationHandler getAnimationHandler() {
        ThreadLocal<AnimationHandler> threadLocal = AnimationHandler.threadInstance;
        if (threadLocal.get() == null) {
            AnimationHandler animationHandler = new AnimationHandler(new AnimationHandler.ChoreographerHolder());
            threadLocal.set(animationHandler);
        }
        return threadLocal.get();
    }

    @Override
    public final boolean doFrame(long frameTime) {
        long lastFrameTime = this.lastUpdateTime;
        // First frame after a start: record the time and write the current value without stepping,
        // returning false so the animation keeps running.
        if (lastFrameTime == 0) {
            this.lastUpdateTime = frameTime;
            setPropertyValue(this.value);
            return false;
        }
        this.lastUpdateTime = frameTime;
        float durationScale = getAnimationHandler().durationScale;
        // Elapsed time is divided by the duration scale: 16 ms becomes 8 ms at scale 2 and 32 ms
        // at scale 0.5. A scale of 0 gives a step of Integer.MAX_VALUE ms.
        long deltaTime = durationScale == 0.0f ? Integer.MAX_VALUE : (long) ((((float) (frameTime - lastFrameTime)) * 1.0f) / durationScale);
        SpringAnimation springAnimation = (SpringAnimation) this;
        // Float.MAX_VALUE in pendingFinalPosition means no new target is waiting.
        float pendingFinalPosition = springAnimation.pendingFinalPosition;
        boolean finished = false;
        // pendingStart ends the animation at once: any waiting target is applied first, then the
        // value snaps to the final position with zero velocity.
        if (springAnimation.pendingStart) {
            if (pendingFinalPosition != Float.MAX_VALUE) {
                springAnimation.force.finalPosition = pendingFinalPosition;
                springAnimation.pendingFinalPosition = Float.MAX_VALUE;
            }
            this.value = (float) springAnimation.force.finalPosition;
            this.velocity = 0.0f;
            springAnimation.pendingStart = false;
            finished = true;
        } else {
            if (pendingFinalPosition != Float.MAX_VALUE) {
                // Run half of the step with the old final position, then the rest with the new one.
                SpringForce springForce = springAnimation.force;
                double startValue = this.value;
                double startVelocity = this.velocity;
                // Both halves use deltaTime / 2, so an odd step loses 1 ms; for example, 17 ms runs as 8
                // + 8.
                long halfDeltaTime = deltaTime / 2;
                ValueState halfState = springForce.updateState(startValue, startVelocity, halfDeltaTime);
                SpringForce springForce2 = springAnimation.force;
                // The waiting target is consumed here, so it is applied only once.
                springForce2.finalPosition = (double) springAnimation.pendingFinalPosition;
                springAnimation.pendingFinalPosition = Float.MAX_VALUE;
                ValueState updateState = springForce2.updateState((double) halfState.value, (double) halfState.velocity, halfDeltaTime);
                this.value = updateState.value;
                this.velocity = updateState.velocity;
            } else {
                ValueState updateState2 = springAnimation.force.updateState((double) this.value, (double) this.velocity, deltaTime);
                this.value = updateState2.value;
                this.velocity = updateState2.velocity;
            }
            // Clamp into [minValue, Float.MAX_VALUE]; an infinite result is pulled back to
            // ±Float.MAX_VALUE.
            float max = Math.max(this.value, this.minValue);
            this.value = max;
            float min = Math.min(max, Float.MAX_VALUE);
            this.value = min;
            float velocity = this.velocity;
            SpringForce springForce3 = springAnimation.force;
            // Settled only when both speed and distance to the target are under the force's
            // thresholds. Example: with both thresholds at 0.01, value 100.004, target 100 and
            // velocity 0.005, both tests pass and the value snaps to 100.
            if (((double) Math.abs(velocity)) < springForce3.velocityThreshold && ((double) Math.abs(min - ((float) springForce3.finalPosition))) < springForce3.valueThreshold) {
                this.value = (float) springAnimation.force.finalPosition;
                this.velocity = 0.0f;
                finished = true;
            }
        }
        // Clamped again so the pendingStart path is bounded too before the value is written.
        float min2 = Math.min(this.value, Float.MAX_VALUE);
        this.value = min2;
        float max2 = Math.max(min2, this.minValue);
        this.value = max2;
        setPropertyValue(max2);
        // The start-time entry is removed and the list slot is nulled rather than removed, so
        // FrameCallbackTask's running loop index stays valid; pendingRemoval asks it to compact
        // afterwards.
        if (finished) {
            this.started = false;
            AnimationHandler animationHandler = getAnimationHandler();
            animationHandler.callbacks.remove(this);
            ArrayList<AnimationHandler.FrameCallback> callbackList = animationHandler.callbackList;
            int indexOf = callbackList.indexOf(this);
            if (indexOf >= 0) {
                callbackList.set(indexOf, null);
                animationHandler.pendingRemoval = true;
            }
            // Resetting lastUpdateTime makes the next start take the record-only first frame
            // again.
            this.lastUpdateTime = 0;
            this.endPending = false;
            ArrayList<EndListener> endListeners = this.endListeners;
            int i = 0;
            // End listeners are called in index order and null entries are skipped; the nulls are
            // then removed back to front, so a removal never shifts an index still to be checked.
            while (true) {
                if (i >= endListeners.size()) {
                    break;
                }
                if (endListeners.get(i) != null) {
                    endListeners.get(i).onAnimationEnd();
                }
                i++;
            }
            for (int size = endListeners.size() - 1; size >= 0; size--) {
                if (endListeners.get(size) == null) {
                    endListeners.remove(size);
                }
            }
        }
        return finished;
    }

    /**
     * Passes the value and target to the property's i method (for the static View properties this
     * sets the View field), then notifies update listeners, skipping and then pruning null entries
     * as doFrame does for end listeners.
     */
    public final void setPropertyValue(float f) {
        this.property.i(f, this.target);
        ArrayList<UpdateListener> updateListeners = this.updateListeners;
        int i = 0;
        while (true) {
            if (i >= updateListeners.size()) {
                break;
            }
            if (updateListeners.get(i) != null) {
                updateListeners.get(i).onAnimationUpdate();
            }
            i++;
        }
        for (int size = updateListeners.size() - 1; size >= 0; size--) {
            if (updateListeners.get(size) == null) {
                updateListeners.remove(size);
            }
        }
    }
}
