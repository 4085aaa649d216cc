/*
 * Supplies a fixed message for script evaluation refused on a destroyed WebView.
 */
package webview

private object EvaluateJsDestroyedLog : () -> String {
    override fun invoke() = "can't evaluate js: WebView is destroyed"
}
