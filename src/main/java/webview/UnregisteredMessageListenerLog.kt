/*
 * Supplies a message naming the message listener that was unregistered.
 */
package webview

private class UnregisteredMessageListenerLog(
    private val listenerName: String
) : () -> String {
    override fun invoke() = "unregistered message listener: $listenerName"
}
