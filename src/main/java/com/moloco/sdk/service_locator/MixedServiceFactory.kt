/*
 * Returns a new object on each invoke, chosen by kind; kind 0 builds an EventLoggerImpl tied to
 * the whole-process lifecycle and the shared session tracker.
 */
package com.moloco.sdk.service_locator

import androidx.lifecycle.ProcessLifecycleOwner
import com.moloco.sdk.internal.services.EventLoggerImpl
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer

// Builds the instance selected by kind.
internal class MixedServiceFactory(
    val kind: Int,
) : () -> Any {

    override fun invoke(): Any = when(kind) {
        0 -> EventLoggerImpl(ProcessLifecycleOwner.get().lifecycle, SdkServiceHolder.sessionTracker.value)
        1 -> HandleInvocationsFromAdViewer.C()
        else -> c10.i0_2("io.ktor.util.date.WeekDay", gy.d_2.values())
    }
}
