/*
 * Supplies a fixed message for loading a URL through the javascript: scheme.
 */
package webview

private object LoadUrlJsLog : () -> String {
    override fun invoke() = "loading url via javascript:"
}
