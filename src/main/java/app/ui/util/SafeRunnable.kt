package app.ui.util

/**
 * A runnable that never throws.
 *
 * Implementations override [runThrowing]; [run] wraps it so a failure is passed to
 * [onError] and never propagates.
 */
interface SafeRunnable : Runnable {
    fun runThrowing()

    override fun run() {
        runCatching(::runThrowing)
            .onFailure { throwable ->
                runCatching {
                    // Guarded as well, so even a throwing onError leaves run() without an
                    // exception.
                    onError(throwable)
                }
            }
    }
    
    fun onError(throwable: Throwable) {}
}
