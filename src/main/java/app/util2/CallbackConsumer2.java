/*
 * Consumer that forwards every accepted value, together with the ur0 passed at construction, to
 * ds0.b; it keeps no other state.
 */
package app.util2;

import ads_mobile_sdk.ds0;
import ads_mobile_sdk.ur0;

import kotlin.jvm.functions.Function1;

import java.util.function.Consumer;

public final class CallbackConsumer2 implements Consumer {
    public final Function1 callback;

    public CallbackConsumer2(ur0 listenerWrapper) {
        this.callback = listenerWrapper;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        ds0.b(this.callback, obj);
    }
}
