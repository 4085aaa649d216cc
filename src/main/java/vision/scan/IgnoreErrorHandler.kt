/*
 * Error handler that discards every Throwable passed to it.
 */
package vision.scan

object IgnoreErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Just ignore
    }
}
