package app.util2;

import ads_mobile_sdk.ds0;
import ads_mobile_sdk.yr0;

import java.util.function.Consumer;

/**
 * Passes every accepted value to the delegate through ds0.f; the field is typed kotlin.jvm.functions.Function1 but set from
 * a yr0.
 */
public final class ForwardingConsumerB implements Consumer {
    public final kotlin.jvm.functions.Function1 delegate;

    public ForwardingConsumerB(yr0 delegate) {
        this.delegate = delegate;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object value) {
        ds0.f(this.delegate, value);
    }
}
