/*
 * Produces a new object on each invoke, chosen by kind; kind 0 builds an ErrorReporter from the
 * current config and an ErrorApiService that shares the core simple service and the persistent
 * transport store.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.error.ErrorReporter
import com.moloco.sdk.internal.error.api.ErrorApiService
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportHolder

// Builds the instance selected by kind.
internal class ErrorReporterFactory(
    val kind: Int,
) : () -> Any {
    override fun invoke() = when(kind) {
        // The config and the store are read when invoke runs, not when the factory is built.
        0 -> ErrorReporter(
            config = ConfigHolder.config.value,
            errorApiService = ErrorApiService(
                simpleService = CoreServices.simpleService,
                persistentTransportStore = PersistentTransportHolder.store.value,
            ),
        )
        1 -> c10.i0_2("io.ktor.util.date.Month", gy.c_2.values())
        else -> "handleJsCommand not found"
    }
}
