/*
 * Wraps a Callable and a callback handler into a new Callable. Its call() returns whatever g_2.a
 * returns for that pair and passes on any exception it throws.
 */
package app.concurrent;

import com.vungle.ads.internal.executor.g_2;
import com.vungle.ads.internal.executor.i_2;

import java.util.concurrent.Callable;

import functions.Callback;

public final class ExecutorCallable implements Callable {
    public final Callable delegate;
    public final Callback callbackHandler;

    public ExecutorCallable(Callable delegate, i_2 callbackHandler) {
        this.delegate = delegate;
        this.callbackHandler = callbackHandler;
    }

    @Override
    public final Object call() throws Exception {
        return g_2.a(this.delegate, this.callbackHandler);
    }
}
