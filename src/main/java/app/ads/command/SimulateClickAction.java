/*
 * Runs the simulateClick command as a coroutine body: it looks up an element by id on the host
 * and, if the element is an AdRenderer, posts a SimulateClickTask carrying the click point to the
 * Scheduler. A missing element or one of another type is only logged as a rejection, naming
 * AdElement as the expected kind. The body never suspends, so one invokeSuspend call completes it.
 */
package app.ads.command;

import app.icons.AdRenderer;
import app.input.ClickPoint;
import app.webview.Scheduler;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SimulateClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CommandHost host;
    public final String elementId;
    public final ClickPoint point;

    public SimulateClickAction(CommandHost host, String elementId, Continuation continuation, ClickPoint point) {
        super(2, continuation);
        this.host = host;
        this.elementId = elementId;
        this.point = point;
    }

    /**
     * Copies host, id and point into a new instance bound to the given continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String elementId = this.elementId;
        ClickPoint point = this.point;
        return new SimulateClickAction(this.host, elementId, continuation, point);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SimulateClickAction) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed result before the element lookup runs.
        ResultKt.throwOnFailure(obj);
        CommandHost host = this.host;
        String elementId = this.elementId;
        Object element = host.findElement(elementId);
        if (element == null) {
            CommandHost.logCommandRejected(host, "simulateClick", elementId);
        } else if (AdRenderer.class.isInstance(element)) {
            if (AdRenderer.class.isInstance(element)) {
                Scheduler.post(new SimulateClickTask(element, this.point));
            }
        } else {
            CommandHost.logCommandTypeRejected(host, "simulateClick", elementId, "AdElement");
        }
        return Unit.INSTANCE;
    }
}
