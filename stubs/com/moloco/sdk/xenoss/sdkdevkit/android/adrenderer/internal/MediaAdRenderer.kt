// Stand-in for the Moloco SDK's internal MediaAdRenderer: media ad renderer.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

class MediaAdRenderer(val mediaCacheRepository: Any?, val errorReportingService: Any?)
