/*
 * Runs the progress command as a coroutine body: it looks up an element by id on the host and, if
 * the element is a BandwidthListener, posts a ProgressTask built from the three blink values to
 * the Scheduler. A missing element or one of another type is only logged as a rejection, naming
 * Progress as the expected kind. The body never suspends, so one invokeSuspend call completes it.
 */
package app.ads.command;

import app.icons.BandwidthListener;
import app.webview.Scheduler;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ProgressAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CommandHost host;
    public final String elementId;
    public final long blinkForegroundDuration;
    public final long blinkForegroundInterval;
    public final float blinkPhaseOffset;

    public ProgressAction(CommandHost host, String elementId, Continuation continuation, long blinkForegroundDuration, long blinkForegroundInterval, float blinkPhaseOffset) {
        super(2, continuation);
        this.host = host;
        this.elementId = elementId;
        this.blinkForegroundDuration = blinkForegroundDuration;
        this.blinkForegroundInterval = blinkForegroundInterval;
        this.blinkPhaseOffset = blinkPhaseOffset;
    }

    /**
     * Copies host, id and all three blink values into a new instance bound to the given
     * continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        long blinkForegroundInterval = this.blinkForegroundInterval;
        float blinkPhaseOffset = this.blinkPhaseOffset;
        return new ProgressAction(this.host, this.elementId, continuation, this.blinkForegroundDuration, blinkForegroundInterval, blinkPhaseOffset);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ProgressAction) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CommandHost host = this.host;
        String elementId = this.elementId;
        Object element = host.findElement(elementId);
        if (element == null) {
            CommandHost.logCommandRejected(host, "progress", elementId);
        } else if (BandwidthListener.class.isInstance(element)) {
            if (BandwidthListener.class.isInstance(element)) {
                // The values fill ProgressTask's position, duration and fraction slots in that
                // order: a duration of 500, an interval of 1000 and an offset of 0.5 become
                // position 500, duration 1000 and fraction 0.5, later passed as
                // onBandwidthSample(500, 1000, 0.5).
                long interval = this.blinkForegroundInterval;
                float phaseOffset = this.blinkPhaseOffset;
                long duration = this.blinkForegroundDuration;
                Scheduler.post(new ProgressTask(element, duration, interval, phaseOffset));
            }
        } else {
            CommandHost.logCommandTypeRejected(host, "progress", elementId, "Progress");
        }
        return Unit.INSTANCE;
    }
}
