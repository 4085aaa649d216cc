/*
 * Runs the start command as a coroutine body: it looks up an element by id on the host and, if the
 * element is a MessageListener, posts a StartTask carrying the string argument to the Scheduler. A
 * missing element or one of another type is only logged as a rejection, naming Startable as the
 * expected kind. The body never suspends, so one invokeSuspend call completes it.
 */
package app.ads.command;

import app.icons.MessageListener;
import app.webview.Scheduler;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StartAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CommandHost host;
    public final String elementId;
    public final String argument;

    public StartAction(CommandHost host, String elementId, Continuation continuation, String argument) {
        super(2, continuation);
        this.host = host;
        this.elementId = elementId;
        this.argument = argument;
    }

    /**
     * Copies host, id and argument into a new instance bound to the given continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String elementId = this.elementId;
        String argument = this.argument;
        return new StartAction(this.host, elementId, continuation, argument);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((StartAction) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed result before the element lookup runs.
        ResultKt.throwOnFailure(obj);
        CommandHost host = this.host;
        String elementId = this.elementId;
        Object element = host.findElement(elementId);
        if (element == null) {
            CommandHost.logCommandRejected(host, "start", elementId);
        } else if (MessageListener.class.isInstance(element)) {
            if (MessageListener.class.isInstance(element)) {
                Scheduler.post(new StartTask(element, this.argument));
            }
        } else {
            CommandHost.logCommandTypeRejected(host, "start", elementId, "Startable");
        }
        return Unit.INSTANCE;
    }
}
