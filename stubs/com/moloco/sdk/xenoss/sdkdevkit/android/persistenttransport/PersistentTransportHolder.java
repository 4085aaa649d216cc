// Stand-in for the Moloco SDK's PersistentTransportHolder: lazy holders of the event transport and its on-disk store.
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport;

import com.moloco.sdk.internal.android_context.AndroidContextProvider;

public final class PersistentTransportHolder {
    /** The PersistentTransportStore over the application context. */
    public static final kotlin.Lazy<PersistentTransportStore> store =
            kotlin.LazyKt.lazy(() -> new PersistentTransportStore(AndroidContextProvider.getContext(null)));
    /** The PersistentTransport over that store. */
    public static final kotlin.Lazy<PersistentTransport> transport =
            kotlin.LazyKt.lazy(() -> new PersistentTransport(store.getValue()));

    private PersistentTransportHolder() {
    }
}
