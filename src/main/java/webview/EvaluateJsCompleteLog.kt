/*
 * A log message supplier; its text is produced each time it is invoked.
 */
package webview

private object EvaluateJsCompleteLog : () -> String {
    override fun invoke() = "evaluate js complete"
}
