package app.ui.util

/**
 * A consumer that never throws — the exception-swallowing counterpart to [SafeRunnable].
 *
 * Implementations override [accept] to consume the value; [execute] wraps it so a failure
 * is passed to [onError] and never propagates.
 */
interface SafeConsumer<I> : ValueConsumer<I> {
    fun accept(value: I)
    
    override fun execute(value: I) {
        runCatching {
            accept(value)
        }
            .onFailure { throwable ->
                runCatching {
                    // onError is guarded too, so a throwing handler cannot escape execute.
                    onError(throwable)
                }
            }
    }
    
    /**
     * By default, failures are ignored.
     */
    fun onError(throwable: Throwable) {}
}
