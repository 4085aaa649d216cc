/*
 * Runs the repeat command as a coroutine body: it looks up an element by id on the host and, if
 * the element is a ReadyListener, posts a RepeatTask for it to the Scheduler. A missing element or
 * one of another type is only logged as a rejection, naming Repeatable as the expected kind. The
 * body never suspends and completes in one invokeSuspend call.
 */
package app.ads.command;

import app.icons.ReadyListener;
import app.webview.Scheduler;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RepeatAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CommandHost host;
    public final String elementId;

    public RepeatAction(CommandHost host, String elementId, Continuation continuation) {
        super(2, continuation);
        this.host = host;
        this.elementId = elementId;
    }

    /**
     * Rebinds the captured host and id to the given continuation in a fresh instance.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RepeatAction(this.host, this.elementId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RepeatAction) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CommandHost host = this.host;
        String elementId = this.elementId;
        Object element = host.findElement(elementId);
        if (element == null) {
            CommandHost.logCommandRejected(host, "repeat", elementId);
        } else if (ReadyListener.class.isInstance(element)) {
            if (ReadyListener.class.isInstance(element)) {
                Scheduler.post(new RepeatTask(element));
            }
        } else {
            CommandHost.logCommandTypeRejected(host, "repeat", elementId, "Repeatable");
        }
        return Unit.INSTANCE;
    }
}
