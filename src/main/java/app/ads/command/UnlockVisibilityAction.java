/*
 * Runs the unlockVisibility command as a coroutine body: it looks up an element by id on the host
 * and, if the element is a PlayerStateListener, posts an UnlockVisibilityTask for it to the
 * Scheduler. A missing element or one of another type is only logged as a rejection, naming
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

public final class UnlockVisibilityAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CommandHost host;
    public final String elementId;

    public UnlockVisibilityAction(CommandHost host, String elementId, Continuation continuation) {
        super(2, continuation);
        this.host = host;
        this.elementId = elementId;
    }

    /**
     * Rebinds the captured host and id to the given continuation in a fresh instance.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UnlockVisibilityAction(this.host, this.elementId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((UnlockVisibilityAction) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CommandHost host = this.host;
        String elementId = this.elementId;
        Object element = host.findElement(elementId);
        if (element == null) {
            CommandHost.logCommandRejected(host, "unlockVisibility", elementId);
        } else if (PlayerStateListener.class.isInstance(element)) {
            if (PlayerStateListener.class.isInstance(element)) {
                Scheduler.post(new UnlockVisibilityTask(element));
            }
        } else {
            CommandHost.logCommandTypeRejected(host, "unlockVisibility", elementId, "VisibilityChanger");
        }
        return Unit.INSTANCE;
    }
}
