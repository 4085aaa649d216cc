/*
 * Runs the onClickResolved command as a coroutine body: it looks up an element by id on the host
 * and, if the element is a BasePlaybackController, posts an OnClickResolvedTask with the click
 * target to the Scheduler. A missing element or one of another type is only logged as a rejection,
 * naming TargetObject as the expected kind. There is no suspension point, so one invokeSuspend
 * call completes it.
 */
package app.ads.command;

import app.icons.BasePlaybackController;
import app.util.AssetCandwidthTracker;
import app.webview.Scheduler;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class OnClickResolvedAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CommandHost host;
    public final String elementId;
    public final AssetCandwidthTracker clickTarget;

    public OnClickResolvedAction(CommandHost host, String elementId, Continuation continuation, AssetCandwidthTracker clickTarget) {
        super(2, continuation);
        this.host = host;
        this.elementId = elementId;
        this.clickTarget = clickTarget;
    }

    /**
     * Copies host, id and click target into a new instance bound to the given continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OnClickResolvedAction(this.host, this.elementId, continuation, this.clickTarget);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((OnClickResolvedAction) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed result before the element lookup runs.
        ResultKt.throwOnFailure(obj);
        CommandHost host = this.host;
        String elementId = this.elementId;
        Object element = host.findElement(elementId);
        if (element == null) {
            CommandHost.logCommandRejected(host, "onClickResolved", elementId);
        } else if (BasePlaybackController.class.isInstance(element)) {
            if (BasePlaybackController.class.isInstance(element)) {
                Scheduler.post(new OnClickResolvedTask(element, this.clickTarget));
            }
        } else {
            CommandHost.logCommandTypeRejected(host, "onClickResolved", elementId, "TargetObject");
        }
        return Unit.INSTANCE;
    }
}
