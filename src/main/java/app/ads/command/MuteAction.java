/*
 * Runs the mute command as a coroutine body: it looks up an element by id on the host and, if the
 * element is a ValueRangeListener, posts a MuteTask carrying closeTimeMillis to the Scheduler. A
 * missing element or one of another type is only logged as a rejection, with Mutable as the
 * expected kind. The body never suspends, so one invokeSuspend call completes it.
 */
package app.ads.command;

import app.icons.ValueRangeListener;
import app.webview.Scheduler;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MuteAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CommandHost host;
    public final String elementId;
    /**
     * May be null; it reaches MuteTask unchanged.
     */
    public final Integer closeTimeMillis;

    public MuteAction(CommandHost host, String elementId, Continuation continuation, Integer closeTimeMillis) {
        super(2, continuation);
        this.host = host;
        this.elementId = elementId;
        this.closeTimeMillis = closeTimeMillis;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String elementId = this.elementId;
        Integer closeTimeMillis = this.closeTimeMillis;
        return new MuteAction(this.host, elementId, continuation, closeTimeMillis);
    }

    /**
     * Creates a fresh copy bound to this continuation and runs it at once with Unit as the resumed
     * value.
     */
    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((MuteAction) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CommandHost host = this.host;
        String elementId = this.elementId;
        Object element = host.findElement(elementId);
        if (element == null) {
            CommandHost.logCommandRejected(host, "mute", elementId);
        } else if (ValueRangeListener.class.isInstance(element)) {
            if (ValueRangeListener.class.isInstance(element)) {
                Scheduler.post(new MuteTask(this.closeTimeMillis, element));
            }
        } else {
            CommandHost.logCommandTypeRejected(host, "mute", elementId, "Mutable");
        }
        return Unit.INSTANCE;
    }
}
