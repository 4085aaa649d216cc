/*
 * Supplies a fixed message for evaluation skipped because the script is empty.
 */
package webview

private object EvaluateJsEmptyLog : () -> String {
    override fun invoke() = "can't evaluate js: js is empty"
}
