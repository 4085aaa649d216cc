package coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A running job that ends in a value: onCompletion's handler gets null when it completed (then
 * getCompleted gives the value) or the cause when it failed or was cancelled.
 */
public interface DeferredJob {
    void onCompletion(Function1<Throwable, Unit> handler);

    Object getCompleted();
}
