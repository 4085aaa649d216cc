/*
 * Kotlin one-argument function bound to a view holder and a callback, used to cancel a posted
 * callback.
 */
package util.handler;

import callback.Callback;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class RemoveCallbacksAction implements Function1 {
    public final Callback callback;
    public final ViewHolder view;

    public RemoveCallbacksAction(ViewHolder view, Callback callback) {
        this.view = view;
        this.callback = callback;
    }

    /**
     * Ignores its argument, removes the callback from view.view, and returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object throwable) {
        // Casts the callback to Runnable, so a callback that is not one throws ClassCastException.
        view.view.removeCallbacks((Runnable) callback);
        return Unit.INSTANCE;
    }
}
