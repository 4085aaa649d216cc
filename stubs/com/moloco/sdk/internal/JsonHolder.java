// Stand-in for the Moloco SDK's shared Json instance holder.
package com.moloco.sdk.internal;

public final class JsonHolder {
    public static final kotlin.Lazy<d10.b_2> lazyJson = kotlin.LazyKt.lazy(d10.b_2::new);

    private JsonHolder() {
    }
}
