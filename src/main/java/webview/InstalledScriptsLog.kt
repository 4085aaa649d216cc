/*
 * Supplies a message counting the UserScript list it was given at construction.
 */
package webview

import ad.layout.UserScript

private class InstalledScriptsLog(
    private val scripts: List<UserScript>
) : () -> String {
    override fun invoke() = "installed ${scripts.size} document-start scripts"
}
