/*
 * Registers UserScripts with an MraidWebView as document-start JavaScript through the
 * androidx.webkit compat API. injectScript first checks feature support and returns after a
 * warning when it is absent. It then picks the allowed origin rules from the base URL and the
 * main-frame flag, adapts the source to the script's injection time, and registers it with the
 * WebView. Each successful call logs the script name at debug level.
 */
package webview

import android.annotation.SuppressLint
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import ad.layout.UserScript
import ad.mraid.Logger
import ad.mraid.MraidWebView

internal class ScriptInjector(
    private val webView: MraidWebView
) {
    private val injectedScripts = LinkedHashSet<String>()

    // region Document-start scripts

    @SuppressLint("RequiresFeature")
    fun injectScript(baseUrl: String?, script: UserScript) {
        if (WebViewFeature.isFeatureSupported(WebViewFeature.DOCUMENT_START_SCRIPT).not()) {
            Logger.warn("ScriptInjector", ScriptUnsupportedLog(script))
            return
        }
        val allowedOrigins: Set<String> = if (baseUrl != null && script.mainFrameOnly) {
            setOf(baseUrl)
        } else if (script.mainFrameOnly) {
            // Main frame only, but no base URL is known yet.
            setOf("https://localhost")
        } else {
            // Not limited to the main frame: every origin is allowed.
            setOf("*")
        }
        // The wrapper runs the source on DOMContentLoaded while the page is still loading, and
        // immediately otherwise, so it runs exactly once in either state.
        val source = if (script.injectionTime == UserScript.InjectionTime.DOCUMENT_READY) {
            // addDocumentStartJavaScript always fires at-start. Wrap for document-ready semantics.
            """
                (function() {
                  if (document.readyState === 'loading') {
                    document.addEventListener('DOMContentLoaded', function() {
                      ${script.source}
                    });
                  } else {
                    ${script.source}
                  }
                })();
            """.trimIndent()
        } else {
            script.source
        }
        WebViewCompat.addDocumentStartJavaScript(webView, source, allowedOrigins)
        Logger.debug("ScriptInjector", ScriptInjectedLog(script))
    }

    // endregion

    private class ScriptUnsupportedLog(private val script: UserScript) : () -> String {
        override fun invoke() = "DOCUMENT_START_SCRIPT not supported, skipping: ${script.name}"
    }

    private class ScriptInjectedLog(private val script: UserScript) : () -> String {
        override fun invoke() = "injected document-start script: ${script.name}"
    }
}
