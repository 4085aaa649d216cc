/*
 * createAdRenderer builds a new MediaAdRenderer from the shared media cache and error reporter on
 * every call.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.MediaAdRenderer

internal object RendererServiceLocator {
    /**
     * The lazy delegate creates the NetworkServiceFactory only on first access.
     */
    val lazyAdRenderer = lazy { NetworkServiceFactory() }
    internal fun createAdRenderer(): MediaAdRenderer = MediaAdRenderer(
        mediaCacheRepository = MediaProviders.mediaCache,
        errorReportingService = SdkServiceHolder.errorReporter,
    )
}
