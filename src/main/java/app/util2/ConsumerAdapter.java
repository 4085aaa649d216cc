package app.util2;

import ads_mobile_sdk.ds0;
import ads_mobile_sdk.xr0;

import java.util.function.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConsumerAdapter implements Consumer {
    public final Function1<Object, Object> consumer;

    public ConsumerAdapter(xr0 function) {
        // The xr0 is stored as a Function1, so it must be one.
        this.consumer = function;
    }

    @Override
    public final void accept(Object obj) {
        // Each accepted element is passed to ds0.e along with the stored function.
        ds0.e(this.consumer, obj);
    }
}
