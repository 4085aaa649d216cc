/*
 * Runs the schedule command as a coroutine body: it looks up an element by id on the host and, if
 * the element is a PlaybackControls, posts a ScheduleTask carrying the time to the Scheduler. A
 * missing element or one of another type is only logged as a rejection, naming Schedule as the
 * expected kind. The body never suspends, so one invokeSuspend call completes it.
 */
package app.ads.command;

import app.icons.PlaybackControls;
import app.webview.Scheduler;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ScheduleAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CommandHost host;
    public final String elementId;
    /**
     * Not checked here, so any value, including zero or a negative one, reaches ScheduleTask
     * unchanged.
     */
    public final long time;

    public ScheduleAction(CommandHost host, String elementId, Continuation continuation, long time) {
        super(2, continuation);
        this.host = host;
        this.elementId = elementId;
        this.time = time;
    }

    /**
     * Copies host, id and time into a new instance bound to the given continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String elementId = this.elementId;
        long time = this.time;
        return new ScheduleAction(this.host, elementId, continuation, time);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ScheduleAction) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CommandHost host = this.host;
        String elementId = this.elementId;
        Object element = host.findElement(elementId);
        if (element == null) {
            CommandHost.logCommandRejected(host, "schedule", elementId);
        } else if (PlaybackControls.class.isInstance(element)) {
            if (PlaybackControls.class.isInstance(element)) {
                Scheduler.post(new ScheduleTask(element, this.time));
            }
        } else {
            CommandHost.logCommandTypeRejected(host, "schedule", elementId, "Schedule");
        }
        return Unit.INSTANCE;
    }
}
