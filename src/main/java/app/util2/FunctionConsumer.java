/*
 * Adapts a Kotlin Function1 to java.util.function.Consumer; each accept passes the stored function
 * and the value to ds0.a.
 */
package app.util2;

import ads_mobile_sdk.ds0;
import ads_mobile_sdk.tr0;

import java.util.function.Consumer;

public final class FunctionConsumer implements Consumer {
    public final kotlin.jvm.functions.Function1 function;

    public FunctionConsumer(tr0 function) {
        this.function = function;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        ds0.a(this.function, obj);
    }
}
