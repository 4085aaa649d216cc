/*
 * Holds a property reference to UserScript.source that can be used as a getter function.
 */
package webview

import ad.layout.UserScript

private object SourceScriptProperty {
    val sourceProperty = UserScript::source
}
