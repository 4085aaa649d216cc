/*
 * Supplies a message that reports only the script's character count, not its text.
 */
package webview

private class EvaluateJsStartLog(
    private val script: String
) : () -> String {
    override fun invoke() = "evaluating js (${script.length} chars)"
}
