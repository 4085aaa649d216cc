/*
 * Adapts a Kotlin Function1 to java.util.function.Consumer; each accept passes the stored function
 * and the value to ds0.h.
 */
package app.util2;

import ads_mobile_sdk.as0;
import ads_mobile_sdk.ds0;

import java.util.function.Consumer;

public final class FunctionConsumerAlt implements Consumer {
    public final kotlin.jvm.functions.Function1 function;

    public FunctionConsumerAlt(as0 function) {
        this.function = function;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        ds0.h(this.function, obj);
    }
}
