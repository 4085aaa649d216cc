/*
 * Collects a target for the view on the caller's context, then runs the pipeline's capture of it
 * on the main dispatcher.
 */
package vision.scan

import android.view.View
import kotlinx.coroutines.withContext

class ViewCaptureCoroutine(private val scanner: ScanController, private val view: View) {
    suspend fun run(): Any? {
        val pipeline = scanner.pipeline
        val target = scanner.resultCollector.collect(view)
        return withContext(pipeline.threading.main()) {
            pipeline.capture(target)
        }
    }
}
