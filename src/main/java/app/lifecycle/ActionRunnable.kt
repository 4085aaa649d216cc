/*
 * Dispatches on code: 0 sends a one-time analytics event, and any other value casts target to
 * MraidWebView and refreshes its screen metrics.
 */
package app.lifecycle

import ad.mraid.MraidWebView

// Shared runnable; `code` selects which action runs on `target`.
class ActionRunnable(
    val target: Any,
    val code: Int
) : Runnable {
    override fun run() {
        when (code) {
            0 -> {
                val analytics = target as Analytics
                val cb = analytics.sessionCallback
                val prefs = cb.prefs
                val owner = cb.owner
                // Writing the flag only after tracking keeps later runs from sending the event
                // again; a target of the wrong type throws ClassCastException at the cast.
                if (!prefs.getBoolean(owner.context, "has_send_first_ui_open_event", false)) {
                    analytics.track("th_first_ui_open", null)
                    prefs.putBoolean(owner.context, "has_send_first_ui_open_event", true)
                }
            }
            else -> (target as MraidWebView).updateScreenMetrics()
        }
    }
}
