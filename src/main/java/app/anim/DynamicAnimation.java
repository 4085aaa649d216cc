package app.anim;

import android.view.View;

import io.bidmachine.x1_2;

import java.util.ArrayList;

/**
 * Frame-driven spring animation. maxValue holds the current position and value the velocity.
 * doFrame casts this to SpringAnimation, so only SpringAnimation subclasses can run.
 */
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
    public float maxValue;
    public final float minValue;
    public final float minVisibleChange;
    public float value;
    public boolean started;
    public long lastUpdateTime;
    public boolean endPending;
    public final ArrayList<EndListener> endListeners;
    public final ArrayList<UpdateListener> updateListeners;

    /**
     * minVisibleChange depends on the property. Rotations use 0.1, alpha uses 1/256 (0.00390625),
     * scales use 0.002 and everything else uses 1.
     */
    public <K> DynamicAnimation(K k, x1_2 viewProperty) {
        this.maxValue = Float.MAX_VALUE;
        this.started = false;
        this.endPending = false;
        this.value = 0.0f;
        // The lowest finite float, so by default the position is clamped only at the float range.
        this.minValue = -3.4028235E38f;
        this.lastUpdateTime = 0;
        this.endListeners = new ArrayList<>();
        this.updateListeners = new ArrayList<>();
        this.target = k;
        this.property = viewProperty;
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

    public static final class ValueState {
        public float value;
        public float velocity;
    }

    /**
     * One handler per thread, created on first use.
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
    public final boolean doFrame(long j) {
        long j2 = this.lastUpdateTime;
        // A lastUpdateTime of 0 means the first frame. It records the time and applies the current
        // position without stepping.
        if (j2 == 0) {
            this.lastUpdateTime = j;
            setPropertyValue(this.maxValue);
            return false;
        }
        this.lastUpdateTime = j;
        float f = getAnimationHandler().durationScale;
        // Elapsed time is divided by the duration scale, so 16 ms at scale 2 advances the spring 8
        // ms. A scale of 0 gives a step of Integer.MAX_VALUE ms.
        long j3 = f == 0.0f ? Integer.MAX_VALUE : (long) ((((float) (j - j2)) * 1.0f) / f);
        SpringAnimation springAnimation = (SpringAnimation) this;
        float f2 = springAnimation.pendingFinalPosition;
        boolean z = false;
        // A pending start snaps to the final position with zero velocity and ends the animation
        // this frame.
        if (springAnimation.pendingStart) {
            // Float.MAX_VALUE marks that no new final position is pending.
            if (f2 != Float.MAX_VALUE) {
                springAnimation.force.finalPosition = f2;
                springAnimation.pendingFinalPosition = Float.MAX_VALUE;
            }
            this.maxValue = (float) springAnimation.force.finalPosition;
            this.value = 0.0f;
            springAnimation.pendingStart = false;
            z = true;
        } else {
            if (f2 != Float.MAX_VALUE) {
                // Run half of the step with the old final position, then the rest with the new one.
                SpringForce springForce = springAnimation.force;
                double d = this.maxValue;
                double d2 = this.value;
                // Both halves use j3 / 2, so an odd step loses 1 ms; for example, 17 ms runs as 8
                // + 8.
                long j4 = j3 / 2;
                ValueState halfState = springForce.updateState(d, d2, j4);
                SpringForce springForce2 = springAnimation.force;
                springForce2.finalPosition = (double) springAnimation.pendingFinalPosition;
                springAnimation.pendingFinalPosition = Float.MAX_VALUE;
                ValueState updateState = springForce2.updateState((double) halfState.value, (double) halfState.velocity, j4);
                this.maxValue = updateState.value;
                this.value = updateState.velocity;
            } else {
                ValueState updateState2 = springAnimation.force.updateState((double) this.maxValue, (double) this.value, j3);
                this.maxValue = updateState2.value;
                this.value = updateState2.velocity;
            }
            // Clamps the position into [minValue, Float.MAX_VALUE].
            float max = Math.max(this.maxValue, this.minValue);
            this.maxValue = max;
            float min = Math.min(max, Float.MAX_VALUE);
            this.maxValue = min;
            float f3 = this.value;
            SpringForce springForce3 = springAnimation.force;
            // The animation settles only when both velocity and distance to the target fall below
            // their thresholds. It then snaps exactly to the target.
            if (((double) Math.abs(f3)) < springForce3.velocityThreshold && ((double) Math.abs(min - ((float) springForce3.finalPosition))) < springForce3.valueThreshold) {
                this.maxValue = (float) springAnimation.force.finalPosition;
                this.value = 0.0f;
                z = true;
            }
        }
        // Clamps again so the pending-start path is bounded too.
        float min2 = Math.min(this.maxValue, Float.MAX_VALUE);
        this.maxValue = min2;
        float max2 = Math.max(min2, this.minValue);
        this.maxValue = max2;
        setPropertyValue(max2);
        // On end, the callback's slot is nulled rather than removed, and pendingRemoval makes the
        // next frame compact the list. Resetting lastUpdateTime makes the next start take the
        // first-frame path.
        if (z) {
            this.started = false;
            AnimationHandler animationHandler = getAnimationHandler();
            animationHandler.callbacks.remove(this);
            ArrayList<AnimationHandler.FrameCallback> arrayList = animationHandler.callbackList;
            int indexOf = arrayList.indexOf(this);
            if (indexOf >= 0) {
                arrayList.set(indexOf, null);
                animationHandler.pendingRemoval = true;
            }
            this.lastUpdateTime = 0;
            this.endPending = false;
            ArrayList<EndListener> arrayList2 = this.endListeners;
            int i = 0;
            while (true) {
                if (i >= arrayList2.size()) {
                    break;
                }
                // Null listener slots are skipped, then removed backward after all listeners have
                // run.
                if (arrayList2.get(i) != null) {
                    arrayList2.get(i).onAnimationEnd();
                }
                i++;
            }
            for (int size = arrayList2.size() - 1; size >= 0; size--) {
                if (arrayList2.get(size) == null) {
                    arrayList2.remove(size);
                }
            }
        }
        return z;
    }

    /**
     * Writes the position through the property first, then notifies update listeners. Null
     * listener slots are pruned afterwards.
     */
    public final void setPropertyValue(float f) {
        this.property.i(f, this.target);
        ArrayList<UpdateListener> arrayList = this.updateListeners;
        int i = 0;
        while (true) {
            if (i >= arrayList.size()) {
                break;
            }
            if (arrayList.get(i) != null) {
                arrayList.get(i).onAnimationUpdate();
            }
            i++;
        }
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            if (arrayList.get(size) == null) {
                arrayList.remove(size);
            }
        }
    }
}
