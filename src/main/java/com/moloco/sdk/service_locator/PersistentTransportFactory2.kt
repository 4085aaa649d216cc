package com.moloco.sdk.service_locator

import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer

// Builds the instance selected by kind.
internal class PersistentTransportFactory2(
    val kind: Int
) : () -> Any {
    override fun invoke() = when(kind){
        // Kind 0 wraps the provider from TransportHolder in a new PersistentTransport, read at
        // call time.
        0 -> PersistentTransport(TransportHolder.persistentTransportProvider.value)
        else -> HandleInvocationsFromAdViewer.N()
    }
}
