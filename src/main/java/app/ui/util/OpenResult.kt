package app.ui.util

/**
 * Result of attempting to open a URL from [UrlLauncher.openUrl].
 *
 * [success] is true when the activity was started.
 */
class OpenResult(
    val success: Boolean,
    val error: ConfigKey?,
) {
    /** Singleton outcomes for the success / failure cases. */
    
    companion object {
        /**
         * Shared instances, so outcomes can be compared by reference; error is null in both.
         */
        val OPENED = OpenResult(true,
                                null)
        
        val NOT_OPENED = OpenResult(false,
                                    null)
    }
}
