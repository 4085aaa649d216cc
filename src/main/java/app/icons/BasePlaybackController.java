/*
 * Base playback controller that owns delayed actions on the main thread and lets pause, resume and
 * destroy suspend or drop them. scheduleDelayed creates an action that dispatches OnScheduled to
 * the event sink, records it in scheduledActions and posts it through Scheduler. pause turns each
 * pending deadline back into a remaining delay and withdraws the action from the handler, and
 * resume re-posts it with that delay. The listener callbacks are no-ops here, and subclasses
 * supply the placement id.
 */
package app.icons;

import ad.layout.AdEvent;

import app.events.EventSink;
import app.runtime.CancellableTask;
import app.runtime.ClickResolution;
import app.threading.UiExecutor;
import app.webview.Scheduler;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BasePlaybackController implements
        PlaybackControls,
        ValueRangeListener,
        ReadyListener,
        BandwidthListener,
        MessageListener,
        EndListener,
        CompletionListener {

    public final EventSink eventSink;
    /**
     * Pending actions, held in a copy-on-write list so that an action can remove itself while
     * pause, resume or destroy iterate.
     */
    public final CopyOnWriteArrayList<ScheduledAction> scheduledActions;

    public BasePlaybackController(EventSink eventSink) {
        this.eventSink = eventSink;
        this.scheduledActions = new CopyOnWriteArrayList<>();
    }

    public abstract String getPlacementId();

    /**
     * Withdraws each action as pause does, then empties the list so that a later resume re-posts
     * nothing.
     */
    public void destroy() {
        for (ScheduledAction scheduledAction : scheduledActions) {
            long currentMillis = System.currentTimeMillis();
            scheduledAction.delayMs = Math.max(scheduledAction.deadlineMillis - currentMillis, 0L);
            try {
                if (scheduledAction instanceof CancellableTask) {
                    ((CancellableTask) scheduledAction).setCancelled(true);
                }
            } catch (Throwable ignored) {
            }
            UiExecutor.HANDLER.removeCallbacks(scheduledAction);
        }
        scheduledActions.clear();
    }

    @Override
    public final void scheduleDelayed(long delayMs) {
        final ScheduledAction action = new ScheduledAction() {
            @Override
            public final void execute() {
                eventSink.dispatch(AdEvent.OnScheduled);
                scheduledActions.remove(this);
            }
        };
        // The action is added before posting because Scheduler.post may run it synchronously on
        // the main thread, and its self-removal must then find it in the list.
        scheduledActions.add(action);

        action.delayMs = delayMs;
        action.deadlineMillis = System.currentTimeMillis() + delayMs;
        if (action.delayMs > 0) {
            Scheduler.postDelayed(action, action.delayMs);
        } else {
            Scheduler.post(action);
        }
    }

    @Override
    public final void pause() {
        for (ScheduledAction action : scheduledActions) {
            long currentMillis = System.currentTimeMillis();
            // The remaining time is clamped at zero. An action scheduled for 5000 ms at t=1000 has
            // deadline 6000, so pausing at t=3000 leaves 3000 ms.
            action.delayMs = Math.max(action.deadlineMillis - currentMillis, 0L);
            try {
                if (action instanceof CancellableTask) {
                    ((CancellableTask) action).setCancelled(true);
                }
            } catch (Throwable ignored) {
            }
            UiExecutor.HANDLER.removeCallbacks(action);
        }
    }

    @Override
    public final void resume() {
        for (ScheduledAction action : scheduledActions) {
            // The new deadline comes from the remaining delay: resuming at t=10000 with 3000 ms
            // left gives deadline 13000 and a 3000 ms post.
            action.deadlineMillis = System.currentTimeMillis() + action.delayMs;
            if (action.delayMs > 0) {
                Scheduler.postDelayed(action, action.delayMs);
            } else {
                Scheduler.post(action);
            }
        }
    }

    @Override
    public void onCompletion() {

    }

    @Override
    public void onReady() {

    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onBandwidthSample(long totalBytes, long elapsedMs, float kbps) {

    }

    @Override
    public void onMaxValue(Integer maxValue) {

    }

    @Override
    public void onMinValue(Integer minValue) {

    }

    @Override
    public void onEnded() {

    }

    public void reportResolvedClick(ClickResolution result) {
        eventSink.dispatch(AdEvent.OnClickResolved, result);
    }

    /**
     * delayMs is the delay used on the next post, and deadlineMillis is the wall-clock time at
     * which the action is due.
     */
    public abstract static class ScheduledAction implements DelayedTask {
        public long delayMs;
        public long deadlineMillis;
    }
}
