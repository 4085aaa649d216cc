/*
 * Runs one of three jobs chosen by type. Type 0 runs one animation frame for an AnimationHandler:
 * it calls each ready callback with one shared frame time, compacts null slots left by finished
 * animations, and posts itself again through the Choreographer while callbacks remain. Type 1
 * scrolls a NetworkTrafficMainActivity's list to the top, and any other type applies a
 * TabController's pending removals.
 */
package app.anim;

import android.animation.ValueAnimator;
import android.os.Build;
import android.os.SystemClock;

import java.util.ArrayList;

import app.browser.TabController;
import collection.ResolvedResult;
import ora.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;

public final class FrameCallbackTask implements Runnable {
    public final int type;
    public final Object target;

    public FrameCallbackTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                AnimationHandler animationHandler = (AnimationHandler) target;

                // One frame time for every callback in this pass, so animations stepping together
                // see the same time.
                long uptimeMillis = SystemClock.uptimeMillis();
                ArrayList<AnimationHandler.FrameCallback> arrayList = animationHandler.callbackList;
                long currentTime = SystemClock.uptimeMillis();

                // Size is read again on each pass, so callbacks appended during the loop also run;
                // finished ones null their slot instead of shrinking the list.
                for (int i = 0; i < arrayList.size(); i++) {
                    AnimationHandler.FrameCallback frameCallback = arrayList.get(i);
                    if (frameCallback != null) {
                        ResolvedResult<AnimationHandler.FrameCallback, Long> resolvedResult = animationHandler.callbacks;
                        Long startTime = resolvedResult.get(frameCallback);
                        // Callbacks with a start time still in the future are skipped this frame.
                        if (startTime != null) {
                            // A start time equal to now also counts as not yet due; once it has
                            // passed, the entry is dropped so later frames skip the lookup.
                            if (startTime >= currentTime) {
                                continue;
                            }
                            resolvedResult.remove(frameCallback);
                        }

                        frameCallback.doFrame(uptimeMillis);
                    }
                }

                // Compaction runs back to front after the loop, when no loop index depends on
                // positions.
                if (animationHandler.pendingRemoval) {
                    for (int i = arrayList.size() - 1; i >= 0; i--) {
                        if (arrayList.get(i) == null) {
                            arrayList.remove(i);
                        }
                    }

                    // With no callbacks left on API 33 and above, the duration-scale listener is
                    // unregistered and its field cleared.
                    if (arrayList.size() == 0) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            AnimationHandler.ScaleListenerHolder scaleListenerHolder = animationHandler.scaleHolder;
                            ValueAnimator.unregisterDurationScaleChangeListener(scaleListenerHolder.listener);
                            scaleListenerHolder.listener = null;
                        }
                    }

                    animationHandler.pendingRemoval = false;
                }

                // The next frame is scheduled only while callbacks remain.
                if (arrayList.size() > 0) {
                    AnimationHandler.ChoreographerHolder choreographerHolder = animationHandler.frameProvider;
                    ChoreographerCallback callback = new ChoreographerCallback(animationHandler.frameRunnable);
                    choreographerHolder.choreographer.postFrameCallback(callback);
                }

                break;
            case 1:
                ((NetworkTrafficMainActivity) target).recyclerView.smoothScrollToPosition(0);
                break;
            default:
                ((TabController) target).applyPendingRemoves();
        }
    }
}
