/*
 * Consumer that passes each accepted value, together with the stored vr0 delegate, to ds0.c.
 */
package app.util2;

import ads_mobile_sdk.ds0;
import ads_mobile_sdk.vr0;

import java.util.function.Consumer;

public final class ForwardingConsumer implements Consumer {
    /**
     * Declared as Function1, but set only once, from a vr0, in the constructor.
     */
    public final kotlin.jvm.functions.Function1 delegate;

    public ForwardingConsumer(vr0 delegate) {
        this.delegate = delegate;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object value) {
        ds0.c(this.delegate, value);
    }
}
