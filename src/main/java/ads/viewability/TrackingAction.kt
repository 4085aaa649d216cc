package ads.viewability

import android.view.View
import storage.ActiveFiles
import java.io.File
import kotlin.jvm.internal.Lambda

// kind 0 builds the log message for a tracked view, any other kind releases a file path
class TrackingAction(
    private val kind: Int,
    private val payload: Any,
) : Lambda<Any?>(0),
    () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // payload must be a View for kind 0 and a File otherwise, or the cast throws.
            0 -> "Start tracking - ${payload as View}"
            else -> ActiveFiles.lock.let { tuple ->
                val file = payload as File
                synchronized(tuple) {
                    // Entries are removed by absolute path while ActiveFiles.lock is held.
                    ActiveFiles.paths.remove(file.absolutePath)
                }
                Unit
            }
        }
    }
}
