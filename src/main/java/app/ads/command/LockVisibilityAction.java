/*
 * Runs the lockVisibility command as a coroutine body: it looks up an element by id on the host
 * and, if the element is a PlayerStateListener, posts a LockVisibilityTask carrying the locked
 * flag to the Scheduler. A missing element or one of another type is only logged as a rejection.
 * The body never suspends, so one invokeSuspend call completes it and returns Unit.
 */
package app.ads.command;

import app.webview.PlayerStateListener;
import app.webview.Scheduler;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LockVisibilityAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CommandHost host;
    public final String elementId;
    public final boolean locked;

    public LockVisibilityAction(CommandHost host, String elementId, Continuation continuation, boolean locked) {
        super(2, continuation);
        this.host = host;
        this.elementId = elementId;
        this.locked = locked;
    }

    /**
     * Copies the captured host, id and flag into a new instance bound to the given continuation;
     * the first argument is ignored.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String elementId = this.elementId;
        boolean locked = this.locked;
        return new LockVisibilityAction(this.host, elementId, continuation, locked);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LockVisibilityAction) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed result before any lookup runs.
        ResultKt.throwOnFailure(obj);
        CommandHost host = this.host;
        String elementId = this.elementId;
        Object element = host.findElement(elementId);
        if (element == null) {
            CommandHost.logCommandRejected(host, "lockVisibility", elementId);
        } else if (PlayerStateListener.class.isInstance(element)) {
            if (PlayerStateListener.class.isInstance(element)) {
                Scheduler.post(new LockVisibilityTask(element, this.locked));
            }
        } else {
            CommandHost.logCommandTypeRejected(host, "lockVisibility", elementId, "VisibilityChanger");
        }
        return Unit.INSTANCE;
    }
}
