/*
 * Serves as a job's completion handler: when the job ends, invoke maps its cause onto the future's
 * sink as a value, a cancellation or a failure.
 */
package completion;

import coroutines.DeferredJob;

import futures.FutureBridge;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Completes the future's sink the way the job ended: its value, cancelled, or its failure. */
public final class CompletionForwarder implements Function1<Throwable, Unit> {
    public final FutureBridge.Sink sink;
    public final DeferredJob job;

    public CompletionForwarder(FutureBridge.Sink sink, DeferredJob job) {
        this.sink = sink;
        this.job = job;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (cause == null) {
            // A null cause means the job completed normally, so getCompleted holds its result.
            sink.set(job.getCompleted());
        } else if (cause instanceof CancellationException) {
            // Cancellation is tested before the general failure branch, so it is reported as
            // cancelled and not as an exception.
            sink.setCancelled();
        } else {
            sink.setException(cause);
        }
        return Unit.INSTANCE;
    }
}
