/*
 * Reacts to a kj3 state: when flags h and j hold and rectangles g and i both have d's width and
 * height, each entry of b gets its own onMediaViewFullyVisible event launched in a.
 */
package app.util2

import ads_mobile_sdk.kj3
import ads_mobile_sdk.mk0
import ads_mobile_sdk.qk1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MediaViewVisibilityJob(
    scope: CoroutineScope,
    map: Map<String?, Any?>,
) : mk0(scope, map), MediaViewStateObserver {
    // Notifies media view visibility.
    override suspend fun notifyVisibility(mediaViewState: kj3) {
        val containerWidth = mediaViewState.d.width()
        val containerHeight = mediaViewState.d.height()

        val isViewFullyVisible =
            mediaViewState.h &&
            mediaViewState.g.height() == containerHeight &&
            mediaViewState.g.width() == containerWidth

        val isMediaFullyVisible =
            mediaViewState.j &&
                mediaViewState.i.height() == containerHeight &&
                mediaViewState.i.width() == containerWidth

        // Only sizes are compared, not positions: a 300x250 d needs g and i to be exactly 300x250
        // as well.
        if (isViewFullyVisible && isMediaFullyVisible) {
            for ((mediaId, mediaView) in b) {
                val viewEvent = qk1("onMediaViewFullyVisible", mediaId as String, mediaView, null)
                a.launch {
                    (viewEvent as suspend () -> Unit)()
                }
            }
        }
    }
}
