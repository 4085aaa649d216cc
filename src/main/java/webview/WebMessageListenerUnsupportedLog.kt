/*
 * Supplies a fixed message for when the WEB_MESSAGE_LISTENER feature is unavailable.
 */
package webview

private object WebMessageListenerUnsupportedLog : () -> String {
    override fun invoke() = "WEB_MESSAGE_LISTENER not supported, skipping"
}
