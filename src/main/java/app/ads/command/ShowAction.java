/*
 * Runs the show command as a coroutine body: it looks up an element by id on the host and, if the
 * element is a PlayerStateListener, posts a ShowTask with the parent host and animation duration
 * to the Scheduler. A missing element or one of another type is only logged as a rejection, naming
 * VisibilityChanger as the expected kind. The body never suspends, so one invokeSuspend call
 * completes it.
 */
package app.ads.command;

import app.webview.PlayerStateListener;
import app.webview.Scheduler;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShowAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CommandHost host;
    public final String elementId;
    /**
     * Passed through to ShowTask, which hands it to CommandHost.changeVisibility as the host
     * argument.
     */
    public final CommandHost parentHost;
    /**
     * Only its presence matters later, because ShowTask turns any non-null value into animated
     * true.
     */
    public final Integer animationDurationMillis;

    public ShowAction(CommandHost host, String elementId, Continuation continuation, CommandHost parentHost, Integer animationDurationMillis) {
        super(2, continuation);
        this.host = host;
        this.elementId = elementId;
        this.parentHost = parentHost;
        this.animationDurationMillis = animationDurationMillis;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowAction(this.host, this.elementId, continuation, this.parentHost, this.animationDurationMillis);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ShowAction) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CommandHost host = this.host;
        String elementId = this.elementId;
        Object element = host.findElement(elementId);
        if (element == null) {
            CommandHost.logCommandRejected(host, "show", elementId);
        } else if (PlayerStateListener.class.isInstance(element)) {
            if (PlayerStateListener.class.isInstance(element)) {
                Scheduler.post(new ShowTask(element, this.parentHost, this.animationDurationMillis));
            }
        } else {
            CommandHost.logCommandTypeRejected(host, "show", elementId, "VisibilityChanger");
        }
        return Unit.INSTANCE;
    }
}
