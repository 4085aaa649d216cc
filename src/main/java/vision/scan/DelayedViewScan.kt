/*
 * Scans the holder's view under a timeout of delayMicros, giving null when viewRef holds no view
 * or the timeout expires.
 */
package vision.scan

import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.CoroutineContext

class DelayedViewScan(
    private val delayMicros: Long,
    private val viewHolder: ViewScanHolder,
    private val coroutineContext: CoroutineContext,
) {
    suspend fun run(): ViewScanner.Result? {
        return withTimeoutOrNull(delayMicros) {
            viewHolder.viewRef.get()?.let { view ->
                viewHolder.viewScanner.scan(coroutineContext, view)
            }
        }
    }
}
