/*
 * Turns a SessionEvent into the UTF-8 bytes of its JSON form using SessionJson's encoder, and logs
 * a fixed debug line on each call.
 */
package ad.appopen

import android.app.Activity
import android.util.Log
import ads.AdEvent
import dispatch.EventDispatcher.Callback
import encoding.EncodingFunction
import sessions.SessionEvent
import sessions.SessionJson
import kotlin.text.Charsets

class SessionEventEncoder : EncodingFunction, Callback {
    override fun apply(obj: Any?): Any {
        // Any argument that is not a SessionEvent, null included, makes this cast throw before
        // anything is encoded or logged.
        val sessionEvent = obj as SessionEvent
        val encoded: String = SessionJson.encoder.encode(sessionEvent)
        Log.d("FirebaseSessions", "Session Event Type: SESSION_START")
        // The charset is fixed, so whoever reads these bytes must decode them as UTF-8.
        return encoded.toByteArray(Charsets.UTF_8)
    }

    override fun invoke(t: Any?) {
        var adEvent: AdEvent = t as AdEvent
        adEvent.javaClass
    }

    fun dispatchActivity(activity: Activity?) {
        if (!Registry.INSTANCE.items.isEmpty()) {
            val it: Iterator<Any?> = Registry.INSTANCE.items.iterator()
            while (it.hasNext()) {
                val listener = it.next() as AdsEventListener
                listener.javaClass
            }
        }
    }
}
