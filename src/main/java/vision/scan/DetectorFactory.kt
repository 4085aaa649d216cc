/*
 * Supplies a new WebViewDetector each time it is invoked.
 */
package vision.scan

import webview.WebViewDetector

object DetectorFactory : () -> Any {
    override fun invoke() = WebViewDetector()
}
